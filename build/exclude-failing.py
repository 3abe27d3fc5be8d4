#!/usr/bin/env python3
"""Developer aid: compiles the app and adds each file of src/main/java that fails to the <excludes> of
build/app/pom.xml, until the build compiles. Usage: python3 build/exclude-failing.py [max-rounds]"""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
POM = os.path.join(ROOT, 'build/app/pom.xml')


def excludes():
    return re.findall(r'<exclude>([^<]+)</exclude>', open(POM).read())


def write(ex):
    body = ''.join(f'\n                    <exclude>{e}</exclude>' for e in sorted(set(ex)))
    s = re.sub(r'<excludes>.*?</excludes>', '<excludes>' + body + '\n                  </excludes>',
               open(POM).read(), flags=re.S)
    open(POM, 'w').write(s)


for round_ in range(int(sys.argv[1]) if len(sys.argv) > 1 else 20):
    r = subprocess.run(['mvn', '-o', '-q', 'compile'], cwd=ROOT, capture_output=True, text=True)
    out = r.stdout + r.stderr
    bad = set(re.findall(r'target/src/([^:\[\s]+\.(?:kt|java))', out))
    print('round', round_, 'failing files', len(bad), 'excluded', len(excludes()), flush=True)
    if r.returncode == 0:
        break
    if not bad:
        print(out[-3000:])
        sys.exit(1)
    write(excludes() + sorted(bad))
