#!/usr/bin/env python3
"""Rewrite an unpacked AAR's res/ (built for aapt2) so that Debian's aapt v1 accepts it.
Usage: aar-res-fix.py <res-dir>
 - values: <id name=x/> -> <item type="id" name=x/>; drop format= on android: attrs in styleables;
   drop duplicate <attr> in one declare-styleable
 - xml with inline <aapt:attr> (aapt2 only): extract to <file>__N.xml, reference it as @type/<file>__N"""
import os, re, sys
import xml.etree.ElementTree as ET

# android attrs newer than API 29 that AARs use; value = id in android-all (android.R.attr)
NEWER_ATTRS = {'lStar': 0x01010647}
AAPT = 'http://schemas.android.com/aapt'
ANDROID = 'http://schemas.android.com/apk/res/android'

def fix_values(path):
    s = open(path, encoding='utf-8').read(); o = s
    s = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
    s = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', s)
    def attr_fix(m):
        t = m.group(0)
        if 'name="android:' in t:
            t = re.sub(r'\s+format="[^"]*"', '', t)
        return t
    def styleable(m):
        seen = set(); out = []
        sname = re.match(r'<declare-styleable\s+name="([^"]+)"', m.group(0)).group(1)
        for line in re.split(r'(<attr\b[^>]*?/>)', m.group(0)):
            mm = re.match(r'<attr\b[^>]*?name="([^"]+)"', line)
            if mm:
                if mm.group(1) in seen: continue
                if mm.group(1)[len('android:'):] in NEWER_ATTRS and mm.group(1).startswith('android:'):
                    # attr unknown to API-29 framework-res: drop it here, r-patch.py adds it back to R.java
                    with open(os.environ['RPATCH_LIST'], 'a') as w: w.write('%s %s\n' % (sname, mm.group(1)[8:]))
                    continue
                seen.add(mm.group(1)); line = attr_fix(re.match(r'.*', line, re.S))
            out.append(line)
        return ''.join(out)
    s = re.sub(r'<declare-styleable\b.*?</declare-styleable>', styleable, s, flags=re.S)
    if s != o: open(path, 'w', encoding='utf-8').write(s)

def fix_inline(path, resdir):
    s = open(path, encoding='utf-8').read()
    if AAPT not in s: return
    for p, u in re.findall(r'xmlns:(\w+)="([^"]+)"', s): ET.register_namespace(p, u)
    tree = ET.parse(path); root = tree.getroot()
    folder = os.path.basename(os.path.dirname(path)); rtype = folder.split('-')[0]
    base = os.path.splitext(os.path.basename(path))[0]; n = [0]
    def walk(el):
        for child in list(el):
            if child.tag == '{%s}attr' % AAPT:
                name = child.get('name'); inner = list(child)[0]
                ref = '%s__%d' % (base, n[0]); n[0] += 1
                walk(inner)
                ET.ElementTree(inner).write(os.path.join(os.path.dirname(path), ref + '.xml'),
                                            encoding='utf-8', xml_declaration=True)
                if ':' in name:
                    pfx, local = name.split(':', 1)
                    key = '{%s}%s' % (ANDROID, local) if pfx == 'android' else local
                else:
                    key = name
                el.set(key, '@%s/%s' % (rtype, ref)); el.remove(child)
            else:
                walk(child)
    walk(root)
    tree.write(path, encoding='utf-8', xml_declaration=True)

res = sys.argv[1]
# aapt v1 rejects @id/x unless x is declared (aapt2 doesn't): declare every id used in files
used, declared = set(), set()
for d in os.listdir(res):
    for f in os.listdir(os.path.join(res, d)):
        if not f.endswith('.xml'): continue
        t = open(os.path.join(res, d, f), encoding='utf-8').read()
        if d == 'values' or d.startswith('values-'):
            declared |= set(re.findall(r'<item\s+type="id"\s+name="([^"]+)"', t))
            declared |= set(re.findall(r'<item\s+name="([^"]+)"\s+type="id"', t))
            declared |= set(re.findall(r'<id\s+name="([^"]+)"', t))
        used |= set(re.findall(r'"@\+?id/([A-Za-z0-9_.]+)"', t))
missing = sorted(used - declared)
if missing:
    os.makedirs(os.path.join(res, 'values'), exist_ok=True)
    with open(os.path.join(res, 'values', 'aapt1_ids.xml'), 'w', encoding='utf-8') as w:
        w.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for i in missing: w.write('    <item type="id" name="%s"/>\n' % i)
        w.write('</resources>\n')
for d in os.listdir(res):
    full = os.path.join(res, d)
    for f in os.listdir(full):
        if not f.endswith('.xml'): continue
        if d == 'values' or d.startswith('values-'): fix_values(os.path.join(full, f))
        else: fix_inline(os.path.join(full, f), res)
