// Stand-in for the country code picker library, which can't be had here (see CountryCodePicker).
package com.rilixtech.widget.countrycodepicker;

/** A country as the picker offers it: region code ("GB"), dial code's digits ("44"), name. */
public class Country {
    private final String iso;
    private final String phoneCode;
    private final String name;

    public Country(String iso, String phoneCode, String name) {
        this.iso = iso;
        this.phoneCode = phoneCode;
        this.name = name;
    }

    public String getIso() {
        return iso;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public String getName() {
        return name;
    }
}
