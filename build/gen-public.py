#!/usr/bin/env python3
"""Writes src/main/res/values/ids.xml and public.xml: every resource that src/main/res defines,
pinned to its value in the checked-in R.java. Run after adding or removing a resource; it fails on a
resource name that R.java doesn't hold."""
import os, re, sys

root = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..')
res = os.path.join(root, 'src/main/res')
rjava = open(os.path.join(root, 'src/main/java/com/caldatro/kazitakmaakshhabisyria/R.java')).read()

ids = {}
for m in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', rjava, re.S):
    for n, v in re.findall(r'public static final int (\w+) = (\d+);', m.group(2)):
        ids[(m.group(1), n)] = int(v)

defined, layout_ids = set(), set()
for d in sorted(os.listdir(res)):
    kind = d.split('-')[0]
    for f in sorted(os.listdir(os.path.join(res, d))):
        path = os.path.join(res, d, f)
        if kind == 'values':
            if f in ('public.xml', 'ids.xml'):
                continue
            text = open(path).read()
            for tag, name in re.findall(r'<(color|string|string-array|array|integer-array|style|dimen)\s+name="([^"]+)"', text):
                t = {'string-array': 'array', 'integer-array': 'array'}.get(tag, tag)
                defined.add((t, name))
            for name in re.findall(r'<item\s+type="id"\s+name="([^"]+)"', text):
                defined.add(('id', name))
        else:
            defined.add((kind, f.split('.')[0]))
            if f.endswith('.xml'):
                layout_ids.update(re.findall(r'@\+id/(\w+)', open(path).read()))

for name in layout_ids:
    defined.add(('id', name))
missing = sorted(f'{t}/{n}' for t, n in defined if (t, n.replace('.', '_')) not in ids)
if missing:
    sys.exit('not in R.java: ' + ', '.join(missing))

with open(os.path.join(res, 'values/ids.xml'), 'w') as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for t, n in sorted(defined):
        if t == 'id':
            out.write(f'    <item type="id" name="{n}"/>\n')
    out.write('</resources>\n')
with open(os.path.join(res, 'values/public.xml'), 'w') as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for t, n in sorted(defined):
        out.write(f'    <public type="{t}" name="{n}" id="0x{ids[(t, n.replace(".", "_"))]:08x}"/>\n')
    out.write('</resources>\n')
