#!/bin/sh -e
# Does what Gradle's Android plugin would: AARs, aapt, Capacitor's sources.
npm install
mvn -q dependency:copy-dependencies -DoutputDirectory=target/dep
C=node_modules/@capacitor/android/capacitor/src/main
for a in target/dep/*.aar; do
  unzip -qo $a -d ${a%.aar}
  unzip -qo ${a%.aar}/classes.jar -d target/classes
done
sed -i 's/<id /<item type="id" /g' target/dep/*/res/values/values.xml
P=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' target/dep/*/AndroidManifest.xml | paste -sd:)
mkdir -p target/gen
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S $C/res $(printf ' -S %s' target/dep/*/res) \
  -A src/main/assets -A $C/assets -I target/dep/android-all-*.jar -F target/app.ap_ -J target/gen \
  --custom-package com.getcapacitor.android --extra-packages $P
javac -d target/classes -cp "target/classes:target/dep/*" $(find target/gen $C/java -name '*.java')
mvn test
