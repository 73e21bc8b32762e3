/*
 * One country entry with a name, a code, an abbreviation, initials and a pattern string, plus a
 * static search helper. The helper filters a source list into a caller-owned result list by
 * substring match on the country name.
 */
package com.brabenor.youjiang.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class Country {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String abbreviation;
    public String code;
    public String country;
    public String initials;
    public String pattern;

    public Country(String pattern, String code, String abbreviation, String country, String initials) {
        this.pattern = pattern;
        this.code = code;
        this.abbreviation = abbreviation;
        this.country = country;
        this.initials = initials;
    }

    /**
     * Refills countryListFilter in place with entries whose country contains keyword, and returns that
     * same list.
     */
    public static ArrayList<Country> search(String keyword, ArrayList<Country> countryList, ArrayList<Country> countryListFilter) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{keyword, countryList, countryListFilter}, null, changeQuickRedirect, true, 5938, new Class[]{String.class, ArrayList.class, ArrayList.class}, ArrayList.class);
        if (result.isSupported) {
            return (ArrayList) result.result;
        }
        // The list is cleared first, so no results from an earlier search survive. If the same
        // list is passed as both source and filter, it is emptied before the loop and the result
        // is empty.
        countryListFilter.clear();

        for (Country item : countryList) {
            // The match is a case-sensitive substring test on country alone. Example: keyword "an"
            // keeps "Japan" but drops "China". Other fields such as code or initials are never
            // checked.
            if (item.country.contains(keyword)) {
                countryListFilter.add(item);
            }
        }
        return countryListFilter;
    }
}
