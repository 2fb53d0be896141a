#!/usr/bin/env python3
"""Put attrs that aar-res-fix.py removed (unknown to aapt's API-29 framework) back into generated R.java
styleables: insert the real id in sorted position, renumber the index fields, add <Styleable>_android_<attr>.
Usage: r-patch.py <list-file> <generated-sources-dir>"""
import os, re, sys
NEWER = {'lStar': 0x01010647}
todo = {}
if os.path.exists(sys.argv[1]):
    for line in open(sys.argv[1]):
        st, attr = line.split(); todo.setdefault(st, set()).add(attr)
for root, _, files in os.walk(sys.argv[2]):
    for f in files:
        if f != 'R.java': continue
        path = os.path.join(root, f); s = open(path, encoding='utf-8').read(); o = s
        for st, attrs in todo.items():
            m = re.search(r'public static final int\[\] %s = \{([^}]*)\};' % re.escape(st), s)
            if not m: continue
            ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(1))]
            fields = {n: int(i) for n, i in re.findall(r'public static final int %s_(\w+) = (\d+);' % re.escape(st), s)}
            byold = {i: n for n, i in fields.items()}
            entries = [(v, byold.get(i)) for i, v in enumerate(ids)] + [(NEWER[a], 'android_' + a) for a in attrs]
            entries.sort(key=lambda e: e[0])
            s = s[:m.start(1)] + '\n            ' + ', '.join('0x%08x' % v for v, _ in entries) + '\n        ' + s[m.end(1):]
            for idx, (v, n) in enumerate(entries):
                if n is None: continue
                pat = r'public static final int %s_%s = \d+;' % (re.escape(st), n)
                rep = 'public static final int %s_%s = %d;' % (st, n, idx)
                s, k = re.subn(pat, rep, s)
                if k == 0:  # the re-added attr: declare its index field
                    s = re.sub(r'(public static final int\[\] %s = \{)' % re.escape(st), rep + '\n        \\1', s, 1)
        if s != o: open(path, 'w', encoding='utf-8').write(s)
