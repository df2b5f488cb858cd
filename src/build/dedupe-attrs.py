#!/usr/bin/env python3
"""Make AAR values readable by aapt (v1). Args: the app's res dir (read only), then the AAR res dirs in -S order.
1. <macro name="m">?attr/x</macro> (aapt2 only, material 1.6+): every @macro/m in the AAR files is replaced by its
   body and the <macro> elements are dropped ("Found tag macro where item is expected").
2. aapt rejects an <attr> defined (with format/enum/flag) in two -S dirs ("already defined with incompatible
   format"). Keep the first definition (in -S order); later ones become plain references inside
   <declare-styleable> and are dropped at top level. A top-level <attr name="x"/> with no format (support design 28:
   floatingActionButtonStyle) is dropped wherever x has a real definition in some dir."""
import sys, re, glob, os
ATTR = re.compile(r'<attr\b([^>]*?)\bname="([^"]+)"([^>]*?)(/>|>(.*?)</attr>)', re.S)
STYLEABLE = re.compile(r'(<declare-styleable\b.*?</declare-styleable>)', re.S)
MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>\s*', re.S)
dirs = sys.argv[1:]

def xml_files(d, values_only):
    pat = os.path.join(d, 'values*', '*.xml') if values_only else os.path.join(d, '*', '*.xml')
    return sorted(glob.glob(pat))

# 1. macros
macros = {}
for d in dirs[1:]:
    for f in xml_files(d, True):
        s = open(f, encoding='utf-8').read()
        if '<macro' in s:
            for m in MACRO.finditer(s): macros[m.group(1)] = m.group(2).strip()
            open(f, 'w', encoding='utf-8').write(MACRO.sub('', s))
if macros:
    ref = re.compile(r'@macro/([A-Za-z0-9_.]+)')
    def expand(m, depth=0):
        body = macros.get(m.group(1))
        if body is None: return m.group(0)
        return ref.sub(expand, body) if depth < 5 else body
    for d in dirs[1:]:
        for f in xml_files(d, False):
            s = open(f, encoding='utf-8').read()
            if '@macro/' in s:
                open(f, 'w', encoding='utf-8').write(ref.sub(expand, s))

# 2. attributes
def is_def(m):
    return 'format=' in (m.group(1) + m.group(3)) or (m.group(5) and re.search(r'<(enum|flag)\b', m.group(5)))
defined = set()
for d in dirs:
    for f in xml_files(d, True):
        s = open(f, encoding='utf-8').read()
        if '<attr' in s:
            defined |= {m.group(2) for m in ATTR.finditer(s) if is_def(m)}
seen = set()
for n, d in enumerate(dirs):
    readonly = n == 0          # first dir = the app's own res: collect only, never rewrite
    for f in xml_files(d, True):
        s = open(f, encoding='utf-8').read()
        if '<attr' not in s:
            continue
        here = set()
        def fixer(in_styleable):
            def fix(m):
                name = m.group(2)
                if name.startswith('android:'):
                    return m.group(0)
                if not is_def(m):
                    return '' if (not in_styleable and name in defined) else m.group(0)
                if name in seen:
                    return '<attr name="%s"/>' % name if in_styleable else ''
                here.add(name)
                return m.group(0)
            return fix
        parts = STYLEABLE.split(s)
        out = [ATTR.sub(fixer(i % 2 == 1), p) for i, p in enumerate(parts)]
        s2 = ''.join(out)
        seen |= here
        if s2 != s and not readonly:
            open(f, 'w', encoding='utf-8').write(s2)
