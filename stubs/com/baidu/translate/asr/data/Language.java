// Stand-in for the Baidu speech translation SDK (com.baidu.translate.asr.data.Language):
// the languages with their service abbreviations.
package com.baidu.translate.asr.data;

public enum Language {
    Chinese("zh"), English("en"), Japanese("jp"), Korean("kor"), Thai("th"),
    German("de"), Russian("ru"), French("fra"), Spanish("spa");

    public final String abbreviation;

    Language(String abbreviation) {
        this.abbreviation = abbreviation;
    }
}
