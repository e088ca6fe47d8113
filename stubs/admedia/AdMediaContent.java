// Stand-in for Google Mobile Ads' MediaContent (type only).
package admedia;

public interface AdMediaContent {
}
