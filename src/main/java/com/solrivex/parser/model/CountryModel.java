/*
 * Serializable record of a country's id, name, ISO code and phone code.
 */
package com.solrivex.parser.model;

import java.io.Serializable;

public class CountryModel implements Serializable {
    public int countryId;
    public String name;
    public String isoCode;
    public int phoneCode;
}
