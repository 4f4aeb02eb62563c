package com.bridatro.data.presenters;

import android.os.Parcel;

import com.bridatro.data.property.Property;
import com.bridatro.data.core.Model;
import com.bridatro.data.core.Store;

import java.util.HashMap;

/**
 * Form model holding a name, values by key and fields by name.
 */
public class PresenterForm extends Model {

    /**
     * Form model. Only the name survives parceling; values, fields and the store do not.
     */
    private Store store;


    private final Property name;
    private final HashMap values;
    private final HashMap fields;
    private final HashMap extraMap;


    /**
     * Instantiates a new Presenter form.
     */
    public PresenterForm() {
        store = new Store();
        name = new Property();
        values = new HashMap();
        fields = new HashMap();
        extraMap = new HashMap();
    }

    @Override
    public int describeContents() {
        // No file descriptors in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the name is written, so a form rebuilt from a parcel has empty maps.
        dest.writeString((String)name.get());
    }


    /**
     * Returns user friendly string with the form name.
     * @return {@link String}
     */
    @Override
    public final String describe() {
        // A null name prints as "name: null".
        return "name: " + name.get() + "\n";
    }

    public final void setValue(String id, Object value) {
        values.put(id, value);
    }

    public final void addField(PresenterField field) {
        fields.put(field.getName(), field);
    }

    /**
     * Returns a populated value on the form.
     * @param id String key
     * @return Object instance.
     */
    public final Object getValue(String id) {
        // Returns null for a key that was never populated.
        return values.get(id);
    }

    /**
     * Get a form field with the given name property value.
     * @param fieldName String name
     * @return {@link PresenterField} or null.
     */
    public final PresenterField getField(String fieldName) {
        // Returns null when no field has that name.
        return (PresenterField)fields.get(fieldName);
    }
}
