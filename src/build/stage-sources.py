#!/usr/bin/env python3
"""Copy the files that the build holds into a staged source tree (hard links where possible).
usage: stage-sources.py <folder of *.list files> <src root> <staged dir>
Each list names paths under the src root, one a line: a file, or a folder (all files below it);
'!path' leaves a file or folder out again; '#' starts a comment."""
import os, shutil, sys
lists, root, out = sys.argv[1:4]
incl, excl = [], []
for name in sorted(os.listdir(lists)):
    if not name.endswith('.list'):
        continue
    for line in open(os.path.join(lists, name), encoding='utf-8'):
        line = line.split('#', 1)[0].strip()
        if not line:
            continue
        (excl if line.startswith('!') else incl).append(line.lstrip('!').strip('/'))

def out_of_build(rel):
    return any(rel == e or rel.startswith(e + '/') for e in excl)

files = set()
for p in incl:
    full = os.path.join(root, p)
    if os.path.isfile(full):
        files.add(p)
    elif os.path.isdir(full):
        for d, _, names in os.walk(full):
            for n in names:
                if n.endswith(('.kt', '.java')):
                    files.add(os.path.relpath(os.path.join(d, n), root))
    else:
        sys.exit('src/build/sources: no such file or folder: ' + p)
files = {f for f in files if not out_of_build(f)}
if os.path.isdir(out):
    shutil.rmtree(out)
for f in sorted(files):
    dst = os.path.join(out, f)
    os.makedirs(os.path.dirname(dst), exist_ok=True)
    try:
        os.link(os.path.join(root, f), dst)
    except OSError:
        shutil.copy2(os.path.join(root, f), dst)
print('staged %d source files' % len(files))
