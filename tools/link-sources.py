#!/usr/bin/env python3
"""Links the sources named in build-list.txt (and every stubs/<sdk>/ tree) into one folder that
kotlinc and javac both compile.  Usage: link-sources.py <basedir> <out-dir>
build-list.txt: one path a line, relative to src/main/java (a file, or a folder taken whole);
a line starting with '-' leaves that file or folder out again; '#' starts a comment.
Slices `A.2.kt` ... `A.N.kt` (and `.N.java`) are never compiled: their members belong in A."""
import os, re, shutil, sys

SLICE = re.compile(r'\.\d+\.(kt|java)$')

def listed(base):
    """The sources build-list.txt names, relative to src/main/java."""
    src = os.path.join(base, 'src/main/java')
    keep, drop = [], []
    for line in open(os.path.join(base, 'build-list.txt'), encoding='utf-8'):
        line = line.split('#', 1)[0].strip()
        if line:
            (drop if line.startswith('-') else keep).append(line.lstrip('-').strip().rstrip('/'))
    def dropped(rel):
        return any(rel == d or rel.startswith(d + '/') for d in drop)
    out = []
    for k in keep:
        p = os.path.join(src, k)
        if os.path.isfile(p):
            cands = [k]
        else:
            cands = [os.path.relpath(os.path.join(d, f), src) for d, _, fs in os.walk(p) for f in fs]
        out += [rel for rel in cands
                if rel.endswith(('.java', '.kt')) and not SLICE.search(rel) and not dropped(rel)]
    return out

def main(base, out):
    base = os.path.abspath(base)
    shutil.rmtree(out, ignore_errors=True)
    def link(root, rel):
        dst = os.path.join(out, rel)
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        if not os.path.exists(dst):
            os.symlink(os.path.join(root, rel), dst)
    rels = listed(base)
    for rel in rels:
        link(os.path.join(base, 'src/main/java'), rel)
    n = len(rels)
    stubs = os.path.join(base, 'stubs')
    for sdk in sorted(os.listdir(stubs)) if os.path.isdir(stubs) else []:
        root = os.path.join(stubs, sdk)
        if sdk == 'server' or not os.path.isdir(root):
            continue
        for d, _, fs in os.walk(root):
            for f in fs:
                if f.endswith(('.java', '.kt')):
                    link(root, os.path.relpath(os.path.join(d, f), root)); n += 1
    print('build list: %d sources linked into %s' % (n, out))

if __name__ == '__main__':
    main(sys.argv[1], sys.argv[2])
