#!/bin/bash
# Drives build-excludes.txt to its fixpoint: compile, leave out every file with errors, repeat.
cd "$(dirname "$0")/.."
i=0
while :; do
  i=$((i+1))
  mkdir -p target; mvn -B -o -DskipTests compile > target/fix.$i.log 2>&1 && { echo "iteration $i: compiles"; break; }
  grep -E "^\[ERROR\] /" target/fix.$i.log | sed -E 's#^\[ERROR\] [^ ]*/staged-src/([^:]+\.(kt|java)).*#\1#' | grep -E "\.(kt|java)$" | sort -u > target/fix.new
  n=$(wc -l < target/fix.new)
  echo "iteration $i: $n files with errors"
  [ "$n" = 0 ] && { echo "failed without file errors: target/fix.$i.log"; exit 1; }
  cat build-excludes.txt target/fix.new | sort -u > target/fix.all && cp target/fix.all build-excludes.txt
done
