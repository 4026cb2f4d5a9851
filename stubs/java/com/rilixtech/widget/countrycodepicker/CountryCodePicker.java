// Stand-in for the country code picker library, which can't be had here: a small picker view of
// the same name. It starts at the device locale's country; a tap opens a list of countries to
// choose from. The regions and their dial codes come from libphonenumber.
package com.rilixtech.widget.countrycodepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.text.Collator;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CountryCodePicker extends TextView {
    /** Used when the locale names no country that has a dial code. */
    private static final String FALLBACK_REGION = "US";

    private final Country defaultCountry;
    private Country selectedCountry;
    private OnCountryChangeListener onCountryChangeListener;

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default always comes from the device locale in this stub, so a locale with no
        // country gives US +1; the library's picker can also take a default from its XML
        // attributes, which this view ignores.
        defaultCountry = countryOf(Locale.getDefault().getCountry());
        selectedCountry = defaultCountry;
        int padding = Math.round(8 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER_VERTICAL);
        showSelectedCountry();
        setOnClickListener(view -> showCountryDialog());
    }

    public String getSelectedCountryCode() {
        return selectedCountry.getPhoneCode();
    }

    public String getDefaultCountryCode() {
        return defaultCountry.getPhoneCode();
    }

    public void setOnCountryChangeListener(OnCountryChangeListener onCountryChangeListener) {
        this.onCountryChangeListener = onCountryChangeListener;
    }

    private void showCountryDialog() {
        List<Country> countries = allCountries();
        String[] labels = new String[countries.size()];
        int checked = -1;
        for (int i = 0; i < countries.size(); i++) {
            Country country = countries.get(i);
            labels[i] = country.getName() + " (+" + country.getPhoneCode() + ")";
            if (country.getIso().equals(selectedCountry.getIso())) {
                checked = i;
            }
        }
        // A plain text list without the flags the library's country dialog shows.
        new AlertDialog.Builder(getContext())
                .setTitle("Select country")
                .setSingleChoiceItems(labels, checked, (dialog, which) -> {
                    dialog.dismiss();
                    selectCountry(countries.get(which));
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void selectCountry(Country country) {
        if (country.getIso().equals(selectedCountry.getIso())) {
            return;
        }
        selectedCountry = country;
        showSelectedCountry();
        if (onCountryChangeListener != null) {
            onCountryChangeListener.onCountrySelected(country);
        }
    }

    private void showSelectedCountry() {
        setText(selectedCountry.getIso() + " +" + selectedCountry.getPhoneCode() + " \u25BE");
    }

    private static Country countryOf(String region) {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        String iso = region.toUpperCase(Locale.ROOT);
        if (!util.getSupportedRegions().contains(iso)) {
            iso = FALLBACK_REGION;
        }
        return new Country(iso, String.valueOf(util.getCountryCodeForRegion(iso)),
                new Locale("", iso).getDisplayCountry());
    }

    private static List<Country> allCountries() {
        List<Country> countries = new ArrayList<>();
        for (String region : PhoneNumberUtil.getInstance().getSupportedRegions()) {
            countries.add(countryOf(region));
        }
        Collator collator = Collator.getInstance();
        countries.sort((first, second) -> collator.compare(first.getName(), second.getName()));
        return countries;
    }

    public interface OnCountryChangeListener {
        void onCountrySelected(Country selectedCountry);
    }
}
