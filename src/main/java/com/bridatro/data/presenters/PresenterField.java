package com.bridatro.data.presenters;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import com.bridatro.http.AndroidUtils;
import com.bridatro.data.property.Property;
import com.bridatro.data.core.Model;
import com.bridatro.data.core.Store;
import com.bridatro.data.data_types.Money;

/**
 * PresenterField is a model we can render as text fields on the form.
 */
public class PresenterField extends Model {

    /**
     * Every property below is parceled in declaration order. Boolean and Integer properties must
     * hold non-null values, or unboxing in writeToParcel throws.
     */
    private Property name = new Property();
    private Property provider = new Property();
    private Property key = new Property();
    private Property defaultValue = new Property();
    private Property inputType = new Property();
    private Property label = new Property();
    private Property targetKey = new Property();
    private Property getterName = new Property();
    private Property setter = new Property();
    private Property readOnly = new Property();
    private Property position = new Property();
    private Property enabled = new Property();
    private Property hidden = new Property();
    private Property required = new Property();
    private Property prefix = new Property();
    private Property description = new Property();
    private Property format = new Property();
    private Property showInList = new Property();
    private Property placeholderText = new Property();
    private Property clearable = new Property();
    private Property displayKey = new Property();
    private Property sourceKey = new Property();
    private Property extraKey = new Property();
    private Store collection = new Store();
    private Model selected;
    private String collectionKey;
    private Class collectionType;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor exactly;
        // inserting or reordering one field shifts every later read.
        dest.writeString((String) name.get());
        dest.writeString((String) provider.get());
        dest.writeString((String) key.get());
        dest.writeString((String) defaultValue.get());
        dest.writeString((String) inputType.get());
        dest.writeString((String) label.get());
        dest.writeString((String) targetKey.get());
        dest.writeString((String) getterName.get());
        dest.writeString((String) setter.get());
        // Booleans go as ints, 1 for true and 0 for false, and are read back with > 0.
        dest.writeInt(((Boolean) readOnly.get()).booleanValue() ? 1 : 0);
        dest.writeInt((Integer) position.get());
        dest.writeInt(((Boolean) enabled.get()).booleanValue() ? 1 : 0);
        dest.writeInt(((Boolean) hidden.get()).booleanValue() ? 1 : 0);
        dest.writeInt(((Boolean) required.get()).booleanValue() ? 1 : 0);
        dest.writeString((String) prefix.get());
        dest.writeString((String) description.get());
        dest.writeString((String) format.get());
        dest.writeInt(((Boolean) showInList.get()).booleanValue() ? 1 : 0);
        dest.writeString((String) placeholderText.get());
        dest.writeInt(((Boolean) clearable.get()).booleanValue() ? 1 : 0);
        dest.writeString((String) displayKey.get());
        dest.writeString((String) sourceKey.get());
        dest.writeString((String) extraKey.get());

        // Layout is: the class name of the first element, then the count, then each element. An
        // empty store writes only the sentinel string.
        if (collection.size() > 0) {

            // Collection objects must implement parcelable.

            // Put the class name as string at start of data.
            dest.writeString(collection.getFirst().getClass().getName());

            // Set collection size on parcel as an integer.
            dest.writeInt(collection.size());

            // Write each parcelable.

            int size = collection.size();
            // Every element must be an instance of the first element's class, or
            // collectionClass.cast on read throws.
            for (int i = 0; i < size; i++) {

                // Get object instance from store.
                Model object = collection.get(i);

                // Insert it in the data stream.
                dest.writeParcelable(object, 0);
            }

        } else {
            // The sentinel stands in the class-name slot; a real class name never equals it.
            dest.writeString("no_collection_data");
        }

        // The selected value is either its class name followed by the object, or a sentinel alone.
        if (selected != null) {
            // Write class name to parcel.
            dest.writeString(selected.getClass().getName());

            // Write selected object itself.
            dest.writeParcelable(selected, 0);
        } else {
            dest.writeString("no_selected_object");
        }

        // Write the collection key to the parcel
        dest.writeString(collectionKey);

        // Write the collection type:
        if (collectionType != null) {
            // Presence flag, 1 or 0, so the reader knows whether a string follows.
            dest.writeInt(1);
            dest.writeString(collectionType.getName());
        } else {
            dest.writeInt(0);
        }
    }


    PresenterView view;

    /**
     * Gets the field name.
     *
     * @return String name
     */
    public final String getName() {
        // Name used by PresenterForm.getField to find the live instance.
        return (String) name.get();
    }

    /**
     * Get provider string which must be the key of a value on the form.
     *
     * @return String provider
     */
    public final String getProvider() {
        // Key into PresenterForm.getValue that finds the model receiving the picked value.
        return (String) provider.get();
    }

    /**
     * Get target key which is the name of the property on the provider to which the
     * user selected value is marshaled.
     *
     * @return String target key
     */
    public final String getTargetKey() {
        return (String) targetKey.get();
    }

    /**
     * Returns true if presenter field enabled, false otherwise.
     *
     * @return boolean enabled state
     */
    public final boolean isEnabled() {
        // Unboxing throws if enabled was never set.
        return (Boolean) enabled.get();
    }

    /**
     * Gets source key.
     *
     * @return String source key
     */
    public final String getSourceKey() {
        return (String) sourceKey.get();
    }

    /**
     * Get getter name string.
     *
     * @return String getter name
     */
    private String getGetterName() {
        return (String) getterName.get();
    }

    /**
     * Get current collection.
     *
     * @return Store
     */
    public final Store getCollection() {
        return collection;
    }

    /**
     * Gets the collection key.
     *
     * @return String collection key
     */
    public final String getCollectionKey() {
        return collectionKey;
    }

    /**
     * Returns {@link FieldType} based on input type string.
     *
     * @return FieldType
     */
    public final FieldType getInputType() {
        FieldType fieldType;

        // Maps the stored string to a FieldType; matching is exact and case-sensitive. An unknown
        // or null value throws.
        if (((String) inputType.get()).equals("read_only")) {
            fieldType = FieldType.readOnly;

        } else if (((String) inputType.get()).equals("text")) {
            fieldType = FieldType.text;

        } else if (((String) inputType.get()).equals("number")) {
            fieldType = FieldType.number;

        } else if (((String) inputType.get()).equals("date")) {
            fieldType = FieldType.date;

        } else if (((String) inputType.get()).equals("email")) {
            fieldType = FieldType.email;

        } else if (((String) inputType.get()).equals("url")) {
            fieldType = FieldType.url;

        } else if (((String) inputType.get()).equals("phone")) {
            fieldType = FieldType.phone;

        } else if (((String) inputType.get()).equals("picker")) {
            fieldType = FieldType.picker;

        } else if (((String) inputType.get()).equals("list")) {
            fieldType = FieldType.list;

        } else if (((String) inputType.get()).equals("money")) {
            fieldType = FieldType.money;

        } else if (((String) inputType.get()).equals("reference_number")) {
            fieldType = FieldType.reference_number;

        } else if (((String) inputType.get()).equals("boolean")) {
            fieldType = FieldType.bool;

        } else if (((String) inputType.get()).equals("action")) {
            fieldType = FieldType.action;

        } else {
            throw new RuntimeException("Input type " + inputType.get());
        }

        return fieldType;
    }

    /**
     * Update validation state based on field content.
     */
    public final void updateValidation() {
        // No-op until a view is attached.
        if (view != null) {
            view.setValidationError(!isValid());
        }
    }


    /**
     * Model the view is bound to.
     *
     * @return Model
     */
    private Model getViewModel() {
        // Assumes a view is attached; it is only called after isValid has already used view.
        return (Model) view.getModel();
    }


    /**
     * Check is the field is valid based on its content and settings.
     *
     * @return False if field is invalid.
     */
    private boolean isValid() {
        // Returns true when the field is not required or its view is not VISIBLE. Otherwise the
        // test depends on the input type, and any exception from the reflective getter counts as
        // invalid.
        boolean status = false;

        // Fields that are not required or not visible are always valid.
        if (!((Boolean) required.get()) || view.getVisibility() != View.VISIBLE) {
            status = true;

        } else {


            // A money field is valid when the getter returns a Money whose own isValid is true.
            if (getInputType() == FieldType.money) {
                try {
                    Object result = AndroidUtils.invokeMethod(getViewModel(), getGetterName());
                    if (result == null) {
                        status = false;
                    } else {
                        status = ((Money) AndroidUtils.invokeMethod(getViewModel(), getGetterName())).isValid();
                    }
                } catch (Exception e) {
                    status = false;
                }
            } else if (getInputType() == FieldType.list || getInputType() == FieldType.picker) {

                // True if the model is set.
                if (this.selected == null) {
                    status = false;
                } else {
                    status = true;
                }


            } else if (getInputType() == FieldType.text || getInputType() == FieldType.number ||
                    getInputType() == FieldType.reference_number ||
                    getInputType() == FieldType.phone || getInputType() == FieldType.email ||
                    getInputType() == FieldType.url) {

                // Try to get value and check if its empty
                try {

                    Object result = AndroidUtils.invokeMethod(getViewModel(), getGetterName());
                    if (result == null) {
                        status = false;

                    } else {

                        // Get the string value..
                        String stringValue = (String)
                                AndroidUtils.invokeMethod(getViewModel(), getGetterName());

                        // False if the string value is empty.
                        if (stringValue.equals("")) {
                            status = false;

                        } else {
                            status = true;
                        }
                    }

                } catch (Exception e) {
                    status = false;
                }

            } else {
                // Try to get value and check for non-null
                try {

                    // Any other type, such as date or bool, only needs a non-null getter result.
                    Object result = AndroidUtils.invokeMethod(getViewModel(), getGetterName());
                    if (result == null) {
                        status = false;
                    } else {
                        status = true;
                    }

                } catch (Exception e) {
                    status = false;
                }
            }
        }

        return status;
    }

    @Override
    public final String describe() {
        // Debug text; null properties print as "null".
        String desc = "label: " + label.get() + "\n";
        desc += "field: " + key.get() + "\n";
        desc += "getter: " + getGetterName() + "\n";
        desc += "input_type: " + inputType.get() + "\n";
        desc += "provider: " + getProvider() + "\n";
        return desc;
    }


    /**
     * Should only be called to bind picked object back to the field
     *
     * @param object picked model, may be null
     */
    public final void bind(Model object) {

        // Store reference ot selected value
        this.selected = object;

        // Reflection failures are printed and swallowed, so the selection is kept even when the
        // label or write-back fails.
        try {

            // With null, only the selection is cleared; the label and model stay unchanged.
            if (object != null) {
                // Get the value we use as label
                String labelValue = (String) AndroidUtils.invokeMethod(object, (String) displayKey.get());

                // Set it to label
                view.setText(labelValue);

                // Get the value we use as destination value
                String destinationValue = (String)
                        AndroidUtils.invokeMethod(object, getSourceKey());

                // Only attempt to write back if there is somewhere to write.
                if (!TextUtils.isEmpty(getTargetKey())) {

                    // Set it to the right field on the model
                    AndroidUtils.invokeMethod(view.getModel(), getTargetKey(), destinationValue);
                }

                // Update validation state
                updateValidation();
            }

            // The listener is only fetched; nothing is called on it.
            if (view != null) {
                view.getListener();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Set enabled state
     *
     * @param state Enabled state
     */
    public final void setEnabled(boolean state) {
        // Re-applies view state right away when a view is attached.
        this.enabled.set(Boolean.valueOf(state));
        if (this.view != null) {
            view.applyReadOnly();
        }
    }

    // ##################
    // ##PARCELING CODE##
    // ##################

    public PresenterField() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; a mismatch misreads every later value.
     */
    protected PresenterField(Parcel p) {
        this();

        // Order is important.
        name = new Property(p.readString());
        provider = new Property(p.readString());
        key = new Property(p.readString());
        defaultValue = new Property(p.readString());
        inputType = new Property(p.readString());
        label = new Property(p.readString());
        targetKey = new Property(p.readString());
        getterName = new Property(p.readString());
        setter = new Property(p.readString());
        // Matches the 1/0 encoding; any positive int reads as true.
        readOnly = new Property(Boolean.valueOf(p.readInt() > 0));
        position = new Property(Integer.valueOf(p.readInt()));
        enabled = new Property(Boolean.valueOf(p.readInt() > 0));
        hidden = new Property(Boolean.valueOf(p.readInt() > 0));
        required = new Property(Boolean.valueOf(p.readInt() > 0));
        prefix = new Property(p.readString());
        description = new Property(p.readString());
        format = new Property(p.readString());
        showInList = new Property(Boolean.valueOf(p.readInt() > 0));
        placeholderText = new Property(p.readString());
        clearable = new Property(Boolean.valueOf(p.readInt() > 0));
        displayKey = new Property(p.readString());
        sourceKey = new Property(p.readString());
        extraKey = new Property(p.readString());

        // If the collection class cannot be loaded, the store falls back to empty. The stream
        // position then depends on how far reading got.
        try {
            // Read the class name
            String collectionClassName = p.readString();

            // Do not read if below is true, as it means the collection has no data
            if (!collectionClassName.equals("no_collection_data")) {

                // Resolve the class name to a class
                Class collectionClass = Class.forName(collectionClassName);

                // Get collection size
                int collectionSize = p.readInt();

                // initialize collection
                collection = new Store();

                // Read parcelables one by one and add them to the collection.
                for (int i = 0; i < collectionSize; i++) {

                    // Read the parcelable.
                    Parcelable currentParcel = p.readParcelable(
                            collectionClass.getClassLoader()
                    );

                    // Cast the parcelable to the model type and add it to the collection.
                    collection.add((Model) collectionClass.cast(currentParcel));

                }
            }
        } catch (ClassNotFoundException e) {
            // Create empty store as fall back.
            collection = new Store();
        }

        // Get the class name string of the selected object.
        String selectedObjectClassName = p.readString();

        // The sentinel means nothing was written after the class name.
        if (!selectedObjectClassName.equals("no_selected_object")) {
            try {
                // Resolve the class name to a class
                Class objectClass = Class.forName(selectedObjectClassName);

                Parcelable currentParcel = p.readParcelable(
                        objectClass.getClassLoader()
                );

                // The cast throws ClassCastException if the parceled object is not of the named
                // class.
                selected = (Model) objectClass.cast(currentParcel);

            } catch (ClassNotFoundException e) {
                // Fall back to no selection.
                selected = null;
                // The class name has already been consumed, so selected stays null.
                e.printStackTrace();
            }
        }

        // Read the collection key.
        collectionKey = p.readString();

        // read the collection type data
        int collectionTypeFlag = p.readInt();

        // Only 1 means a class-name string follows.
        if (collectionTypeFlag == 1) {
            try {
                collectionType = Class.forName(p.readString());
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * The framework finds this by the name CREATOR to unparcel the class.
     */
    public static final Parcelable.Creator CREATOR = new PresenterFieldCreator();


}
