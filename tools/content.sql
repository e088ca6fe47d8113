-- The content database of the app (assets/databases/content.db), opened by orm.OrmDbHelper and
-- read through com.google.android.gms.internal.measurement.L1_2 and app.emoji.SymbolTask.
-- Build: python3 tools/make-content-db.py

PRAGMA user_version = 1;

CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('en_US');

-- Fonts: style key "font" + name. glyphs = the font's characters for a-z, A-Z, 0-9, space-separated
-- (62 entries); empty = plain text.
CREATE TABLE font (name TEXT NOT NULL, glyphs TEXT NOT NULL);
-- Normal
INSERT INTO font (name, glyphs) VALUES ('0', '');
-- Bold
INSERT INTO font (name, glyphs) VALUES ('1', '𝐚 𝐛 𝐜 𝐝 𝐞 𝐟 𝐠 𝐡 𝐢 𝐣 𝐤 𝐥 𝐦 𝐧 𝐨 𝐩 𝐪 𝐫 𝐬 𝐭 𝐮 𝐯 𝐰 𝐱 𝐲 𝐳 𝐀 𝐁 𝐂 𝐃 𝐄 𝐅 𝐆 𝐇 𝐈 𝐉 𝐊 𝐋 𝐌 𝐍 𝐎 𝐏 𝐐 𝐑 𝐒 𝐓 𝐔 𝐕 𝐖 𝐗 𝐘 𝐙 𝟎 𝟏 𝟐 𝟑 𝟒 𝟓 𝟔 𝟕 𝟖 𝟗');
-- Italic
INSERT INTO font (name, glyphs) VALUES ('2', '𝑎 𝑏 𝑐 𝑑 𝑒 𝑓 𝑔 ℎ 𝑖 𝑗 𝑘 𝑙 𝑚 𝑛 𝑜 𝑝 𝑞 𝑟 𝑠 𝑡 𝑢 𝑣 𝑤 𝑥 𝑦 𝑧 𝐴 𝐵 𝐶 𝐷 𝐸 𝐹 𝐺 𝐻 𝐼 𝐽 𝐾 𝐿 𝑀 𝑁 𝑂 𝑃 𝑄 𝑅 𝑆 𝑇 𝑈 𝑉 𝑊 𝑋 𝑌 𝑍 0 1 2 3 4 5 6 7 8 9');
-- Bold script
INSERT INTO font (name, glyphs) VALUES ('3', '𝓪 𝓫 𝓬 𝓭 𝓮 𝓯 𝓰 𝓱 𝓲 𝓳 𝓴 𝓵 𝓶 𝓷 𝓸 𝓹 𝓺 𝓻 𝓼 𝓽 𝓾 𝓿 𝔀 𝔁 𝔂 𝔃 𝓐 𝓑 𝓒 𝓓 𝓔 𝓕 𝓖 𝓗 𝓘 𝓙 𝓚 𝓛 𝓜 𝓝 𝓞 𝓟 𝓠 𝓡 𝓢 𝓣 𝓤 𝓥 𝓦 𝓧 𝓨 𝓩 0 1 2 3 4 5 6 7 8 9');
-- Double-struck
INSERT INTO font (name, glyphs) VALUES ('4', '𝕒 𝕓 𝕔 𝕕 𝕖 𝕗 𝕘 𝕙 𝕚 𝕛 𝕜 𝕝 𝕞 𝕟 𝕠 𝕡 𝕢 𝕣 𝕤 𝕥 𝕦 𝕧 𝕨 𝕩 𝕪 𝕫 𝔸 𝔹 ℂ 𝔻 𝔼 𝔽 𝔾 ℍ 𝕀 𝕁 𝕂 𝕃 𝕄 ℕ 𝕆 ℙ ℚ ℝ 𝕊 𝕋 𝕌 𝕍 𝕎 𝕏 𝕐 ℤ 𝟘 𝟙 𝟚 𝟛 𝟜 𝟝 𝟞 𝟟 𝟠 𝟡');
-- Circled
INSERT INTO font (name, glyphs) VALUES ('5', 'ⓐ ⓑ ⓒ ⓓ ⓔ ⓕ ⓖ ⓗ ⓘ ⓙ ⓚ ⓛ ⓜ ⓝ ⓞ ⓟ ⓠ ⓡ ⓢ ⓣ ⓤ ⓥ ⓦ ⓧ ⓨ ⓩ Ⓐ Ⓑ Ⓒ Ⓓ Ⓔ Ⓕ Ⓖ Ⓗ Ⓘ Ⓙ Ⓚ Ⓛ Ⓜ Ⓝ Ⓞ Ⓟ Ⓠ Ⓡ Ⓢ Ⓣ Ⓤ Ⓥ Ⓦ Ⓧ Ⓨ Ⓩ ⓪ ① ② ③ ④ ⑤ ⑥ ⑦ ⑧ ⑨');
-- Fullwidth
INSERT INTO font (name, glyphs) VALUES ('6', 'ａ ｂ ｃ ｄ ｅ ｆ ｇ ｈ ｉ ｊ ｋ ｌ ｍ ｎ ｏ ｐ ｑ ｒ ｓ ｔ ｕ ｖ ｗ ｘ ｙ ｚ Ａ Ｂ Ｃ Ｄ Ｅ Ｆ Ｇ Ｈ Ｉ Ｊ Ｋ Ｌ Ｍ Ｎ Ｏ Ｐ Ｑ Ｒ Ｓ Ｔ Ｕ Ｖ Ｗ Ｘ Ｙ Ｚ ０ １ ２ ３ ４ ５ ６ ７ ８ ９');
-- Monospace
INSERT INTO font (name, glyphs) VALUES ('7', '𝚊 𝚋 𝚌 𝚍 𝚎 𝚏 𝚐 𝚑 𝚒 𝚓 𝚔 𝚕 𝚖 𝚗 𝚘 𝚙 𝚚 𝚛 𝚜 𝚝 𝚞 𝚟 𝚠 𝚡 𝚢 𝚣 𝙰 𝙱 𝙲 𝙳 𝙴 𝙵 𝙶 𝙷 𝙸 𝙹 𝙺 𝙻 𝙼 𝙽 𝙾 𝙿 𝚀 𝚁 𝚂 𝚃 𝚄 𝚅 𝚆 𝚇 𝚈 𝚉 𝟶 𝟷 𝟸 𝟹 𝟺 𝟻 𝟼 𝟽 𝟾 𝟿');
-- Sans bold
INSERT INTO font (name, glyphs) VALUES ('8', '𝗮 𝗯 𝗰 𝗱 𝗲 𝗳 𝗴 𝗵 𝗶 𝗷 𝗸 𝗹 𝗺 𝗻 𝗼 𝗽 𝗾 𝗿 𝘀 𝘁 𝘂 𝘃 𝘄 𝘅 𝘆 𝘇 𝗔 𝗕 𝗖 𝗗 𝗘 𝗙 𝗚 𝗛 𝗜 𝗝 𝗞 𝗟 𝗠 𝗡 𝗢 𝗣 𝗤 𝗥 𝗦 𝗧 𝗨 𝗩 𝗪 𝗫 𝗬 𝗭 𝟬 𝟭 𝟮 𝟯 𝟰 𝟱 𝟲 𝟳 𝟴 𝟵');

-- Favourite texts saved from the text page (empty at install).
CREATE TABLE favorite (id INTEGER PRIMARY KEY AUTOINCREMENT, content TEXT NOT NULL);

-- Kaomoji groups (the Kaomoji screen's tabs) and their kaomoji.
CREATE TABLE kitu (id INTEGER PRIMARY KEY, name TEXT NOT NULL);
INSERT INTO kitu (id, name) VALUES (1, 'Happy'), (2, 'Love'), (3, 'Sad'), (4, 'Animals');

CREATE TABLE kitu_detail (id INTEGER PRIMARY KEY, sym TEXT NOT NULL, parent_id INTEGER NOT NULL);
INSERT INTO kitu_detail (sym, parent_id) VALUES
    ('(◕‿◕)', 1), ('(＾▽＾)', 1), ('ヽ(・∀・)ﾉ', 1), ('(≧◡≦)', 1), ('٩(◕‿◕｡)۶', 1),
    ('(♥ω♥)', 2), ('(´｡• ᵕ •｡`) ♡', 2), ('(づ￣ ³￣)づ', 2), ('(｡♥‿♥｡)', 2),
    ('(╥﹏╥)', 3), ('(ಥ﹏ಥ)', 3), ('(っ˘̩╭╮˘̩)っ', 3), ('(´；ω；`)', 3),
    ('ʕ•ᴥ•ʔ', 4), ('(=^･ω･^=)', 4), ('U・ᴥ・U', 4), ('(・⊝・)', 4), ('くコ:彡', 4);
