/*
 * Lists the kinds of view a property can be shown as and maps names from text to these constants.
 */
package com.solrivex.parser.model;

public enum ViewType {
    CONFIRM, DATE, TIME, GROUP, LIST, NUMBER, STRING, SWITCH, BLANK, NAVIGATION, TEXT_WITH_TWO_FIELDS, HEADER;

    /**
     * The first nine names match only in lower case ("number" gives NUMBER), while the last three
     * must be upper case ("NAVIGATION"), so "navigation" returns null, as does any unknown text; a
     * null argument throws NullPointerException.
     */
    public static ViewType fromString(String str) {
        if (str.equals("confirm")) {
            return CONFIRM;
        } else if (str.equals("date")) {
            return DATE;
        } else if (str.equals("time")) {
            return TIME;
        } else if (str.equals("group")) {
            return GROUP;
        } else if (str.equals("list")) {
            return LIST;
        } else if (str.equals("number")) {
            return NUMBER;
        } else if (str.equals("string")) {
            return STRING;
        } else if (str.equals("switch")) {
            return SWITCH;
        } else if (str.equals("blank")) {
            return BLANK;
        } else if (str.equals("NAVIGATION")) {
            return NAVIGATION;
        } else if (str.equals("TEXT_WITH_TWO_FIELDS")) {
            return TEXT_WITH_TWO_FIELDS;
        } else if (str.equals("HEADER")) {
            return HEADER;
        } else {
            return null;
        }
    }

}
