#!/usr/bin/env python3
"""Finds the largest set of sources that compiles and writes it to build-list.txt (top folders + '-file' lines).
usage: grow-build-list.py <repo> [max_iter]
Each round runs `mvn -o -q compile` over the candidates, drops the files with errors and every file that uses one of them
(imports and same-package names), and repeats until the build passes. <repo>/.grow-drop lists files to leave out from the
start (the other copies of classes that stand twice). GROW_FROM_LIST=1 starts from the current build-list.txt.
Writes <repo>/.grow-reasons.json (each left-out file and why); tools/readme-left-out.py turns it into the README table."""
import os, re, subprocess, sys, collections, importlib.util
_spec = importlib.util.spec_from_file_location('link_sources', os.path.join(os.path.dirname(__file__), 'link-sources.py'))
link_sources = importlib.util.module_from_spec(_spec); _spec.loader.exec_module(link_sources)
wt = sys.argv[1]; maxit = int(sys.argv[2]) if len(sys.argv) > 2 else 30
src = os.path.join(wt, 'src/main/java')
allf = []
for d, _, fs in os.walk(src):
    for f in fs:
        if f.endswith(('.java', '.kt')):
            allf.append(os.path.relpath(os.path.join(d, f), src))
slice_re = link_sources.SLICE
extra_drop = set()
if os.path.exists(os.path.join(wt, '.grow-drop')):
    extra_drop = {l.strip() for l in open(os.path.join(wt, '.grow-drop')) if l.strip()}
cand = {f for f in allf if not slice_re.search(f) and f not in extra_drop}
if os.environ.get('GROW_FROM_LIST'):
    cand &= set(link_sources.listed(wt))
# static reference graph (imports + same-package code identifiers)
byfq = collections.defaultdict(set)
for f in allf:
    pkg = os.path.dirname(f).replace('/', '.')
    byfq[pkg + '.' + os.path.basename(f).split('.')[0]].add(f)
def strip(s):
    s = re.sub(r'/\*.*?\*/', ' ', s, flags=re.S)
    s = re.sub(r'//[^\n]*', ' ', s)
    s = re.sub(r'"(?:\\.|[^"\\\n])*"', '""', s)
    return s
rev = collections.defaultdict(set)
for f in allf:
    s = strip(open(os.path.join(src, f), encoding='utf-8', errors='replace').read())
    pkg = os.path.dirname(f).replace('/', '.')
    refs = set()
    for i in re.findall(r'^import\s+(?:static\s+)?([\w.]+)', s, re.M):
        parts = i.split('.')
        for k in range(len(parts), 0, -1):
            q = '.'.join(parts[:k])
            if q in byfq: refs |= byfq[q]; break
    for n in set(re.findall(r'\b([A-Z]\w*)\b', s)):
        refs |= byfq.get(pkg + '.' + n, set())
    refs.discard(f)
    for r in refs: rev[r].add(f)
def write_list(c):
    tops = sorted({f.split('/')[0] for f in allf})
    out = ['# Sources in the build, relative to src/main/java (a file or a whole folder; \'-path\' leaves one out).',
           '# Both kotlinc and javac compile exactly this list (tools/link-sources.py); README names what stays out.']
    for t in tops:
        fs = [f for f in allf if f.split('/')[0] == t]
        inc = [f for f in fs if f in c]
        if not inc: continue
        out.append(t)
        for f in sorted(fs):
            if f not in c and not slice_re.search(f): out.append('-' + f)
    open(os.path.join(wt, 'build-list.txt'), 'w').write('\n'.join(out) + '\n')
err_re = re.compile(r'included-src/(\S+?\.(?:kt|java))')
msg_re = re.compile(r'included-src/(\S+?\.(?:kt|java))(?::|\s)[^\n]*?[\]\)]\s*(.*)')
reasons = {}
for it in range(maxit):
    write_list(cand)
    p = subprocess.run(['mvn', '-o', '-q', '-B', 'compile'], cwd=wt, capture_output=True, text=True)
    log = p.stdout + p.stderr
    open(os.path.join(wt, 'target', 'grow-last.log'), 'w').write(log)
    bad = {m for m in err_re.findall(log) if m in cand}
    for f, msg in msg_re.findall(log):
        if f in cand and f not in reasons: reasons[f] = 'does not compile: ' + msg.strip()[:140]
    print('iter %d: %d candidates, rc=%d, %d files with errors' % (it, len(cand), p.returncode, len(bad)), flush=True)
    if p.returncode == 0: break
    if not bad:
        print(log[-3000:]); break
    todo = list(bad); gone = set()
    while todo:
        x = todo.pop()
        if x in gone: continue
        gone.add(x)
        for y in rev[x] - gone:
            if y in cand and y not in reasons: reasons[y] = 'needs ' + x + ' (left out)'
            todo.append(y)
    cand -= gone
    print('   dropped %d (with dependents)' % len(gone), flush=True)
write_list(cand)
import json
cum_p = os.path.join(wt, 'target', 'grow-reasons-all.json')
cum = json.load(open(cum_p)) if os.path.exists(cum_p) else {}
cum.update(reasons); json.dump(cum, open(cum_p, 'w'))
for f in allf:
    if f not in cand and f not in reasons and f in cum: reasons[f] = cum[f]
for f in allf:
    if f not in cand and not slice_re.search(f) and f not in reasons:
        reasons[f] = 'other copy' if f in extra_drop else 'left out'
json.dump({f: reasons[f] for f in allf if f not in cand and not slice_re.search(f)}, open(os.path.join(wt, '.grow-reasons.json'), 'w'), indent=0)
print('final: %d of %d sources' % (len(cand), len(allf)))
