package text.indent;

import java.io.IOException;

/**
 * Forwards everything to the target and writes two spaces of indent at the start of each line.
 */
public final class IndentingAppendable implements Appendable {
    public boolean lineStart = true;
    public final Appendable target;

    public IndentingAppendable(Appendable target) {
        this.target = target;
    }

    @Override // java.lang.Appendable
    public final Appendable append(char c) throws IOException {
        if (this.lineStart) {
            this.lineStart = false;
            this.target.append("  ");
        }
        // The indent is written lazily, before the next character, so a trailing newline leaves no
        // dangling spaces.
        this.lineStart = c == '\n';
        this.target.append(c);
        return this;
    }

    @Override // java.lang.Appendable
    public final Appendable append(CharSequence charSequence) throws IOException {
        if (charSequence == null) {
            charSequence = "";
        }
        return append(charSequence, 0, charSequence.length());
    }

    @Override // java.lang.Appendable
    public final Appendable append(CharSequence charSequence, int start, int end) throws IOException {
        if (charSequence == null) {
            charSequence = "";
        }
        // Even an empty range writes the indent when at a line start.
        if (this.lineStart) {
            this.lineStart = false;
            this.target.append("  ");
        }
        // Each character goes through append(char), so every line in the range is indented:
        // "a\nb" becomes "  a\n  b".
        for (int i = start; i < end; i++) {
            append(charSequence.charAt(i));
        }
        return this;
    }
}
