#!/usr/bin/env python3
"""Builds src/main/assets/databases/content.db (the app's bundled content database) from tools/content.sql."""
import os
import sqlite3

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
out = os.path.join(root, 'src/main/assets/databases/content.db')
if os.path.exists(out):
    os.remove(out)
db = sqlite3.connect(out)
db.execute('PRAGMA page_size = 1024')
with open(os.path.join(root, 'tools/content.sql'), encoding='utf-8') as f:
    db.executescript(f.read())
db.commit()
db.execute('VACUUM')
db.close()
print(out, os.path.getsize(out), 'bytes')
