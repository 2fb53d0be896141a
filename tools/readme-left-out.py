"""Writes the README's "Files left out of the build" table from .grow-reasons.json (tools/grow-build-list.py).
usage: readme-left-out.py <repo>"""
import importlib.util, json, os, sys
_spec = importlib.util.spec_from_file_location('link_sources', os.path.join(os.path.dirname(__file__), 'link-sources.py'))
link_sources = importlib.util.module_from_spec(_spec); _spec.loader.exec_module(link_sources)
wt = sys.argv[1]
reasons = json.load(open(os.path.join(wt, '.grow-reasons.json')))
built = len(link_sources.listed(wt))
extra = {}
manual = os.path.join(wt, '.readme-reasons.json')
if os.path.exists(manual): extra.update(json.load(open(manual)))
rows = []
for f in sorted(reasons):
    r = extra.get(f, reasons[f])
    r = r.replace('|', '/')
    rows.append('| `%s` | %s |' % (f, r))
p = os.path.join(wt, 'README.md')
s = open(p).read()
head = s.split('## Files left out of the build')[0]
s = head + '''## Files left out of the build
`build-list.txt` names every file left out (`-path` lines); this table gives each one's reason, as the last build found it:
"does not compile" quotes the compiler's first error in that file; "needs X" means the file uses X, which is left out.
%d of the %d sources under `src/main/java` are in the build.

| file | why |
|---|---|
''' % (built, built + len(reasons)) + '\n'.join(rows) + '\n'
open(p, 'w').write(s)
print(len(rows), 'rows')
