/*
 * Lists the kinds of field: text, number, date, picker, action and others.
 */
package com.bridatro.data.presenters;

public enum FieldType {
    readOnly,
    text,
    number,
    date,
    email,
    url,
    phone,
    picker,
    list,
    money,
    reference_number,
    bool,

    action
}
