package com.bridatro.data.presenters;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridatro.data.ColorResources;
import com.bridatro.data.LayoutResources;
import com.bridatro.data.ViewIdResources;
import com.bridatro.http.HttpLog;

/**
 * Field view which renders a {@link PresenterField} with an input view
 * matching the type of the field.
 */
public final class PresenterView extends LinearLayout {


    /**
     * The field this view renders; the input widgets below are null unless inflated for that
     * field's type.
     */
    private PresenterField field;
    private CheckBox checkBox;
    private EditText valueEdit;
    private TextView readOnlyView;
    private PresenterListener listener;
    private String textPrefix;
    private Context context;
    private ImageButton clearButton;
    private Object model;
    private ImageView iconView;
    private TextView labelView;

    private static String setPrefix = "set";
    private static String getPrefix = "get";



    private PresenterListener getPresenterListener() { return this.listener; }

    /**
     * Same listener as getPresenterListener; this one is exposed to PresenterField.
     */
    public final PresenterListener getListener() { return this.listener; }

    /**
     * Model that PresenterField reads and writes through getterName and targetKey.
     */
    public final Object getModel() { return this.model; }

    public PresenterView(Context context, PresenterField field, Object model, PresenterListener listener) {
        super(context);
        this.context = context;
        this.field = field;
        this.model = model;
        this.listener = listener;
        field.view = this;
        addView(getInputViews());
        labelView = (TextView) findViewById(ViewIdResources.label);
        valueEdit = (EditText) findViewById(ViewIdResources.valueEditText);
        checkBox = (CheckBox) findViewById(ViewIdResources.valueCheckBox);
        readOnlyView = (TextView) findViewById(ViewIdResources.valueTextView);
    }

    /**
     * Disables the input components when the field is not enabled.
     */
    public final void applyReadOnly() {
        // Acts only when field.isEnabled returns false; otherwise the widgets are left as they are.
        if (!field.isEnabled()) {


            // If there is a view prefix, enable it.
            TextView prefixView = (TextView)findViewById(ViewIdResources.prefix);
            if (prefixView != null) {
                prefixView.setEnabled(true);
            }
            if (valueEdit != null) {
                valueEdit.setEnabled(false);
                // Removing the key listener also blocks typing, beyond the disabled state.
                valueEdit.setKeyListener(null);
            }

            if (checkBox != null) {
                checkBox.setEnabled(false);
            }

            if (clearButton != null) {
                clearButton.setVisibility(View.GONE);
            }

            if (iconView != null) {
                iconView.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Get input view for the field
     * @return View
     */
    public final View getInputView() {
        // Null for field types without an edit text.
        return valueEdit;
    }


    /**
     * Returns view of the correct type for the user to trigger
     * changes to the field value.
     * 
     * @return View which can be displayed on screen.
     */
    protected final View getInputViews() {

        View out = null;
        // Text-like types and money use the edit-text layout, bool the checkbox, and action its
        // own layout. Read-only, list, date and picker use a plain text view.
        switch (this.field.getInputType()) {
            case text:
            case url:
            case reference_number:
            case number:
            case email:
            case phone: {
                out = inflate(context, LayoutResources.presenter_view_edittext, null);
                break;
            }
            case money: {
                out = inflate(context, LayoutResources.presenter_view_edittext, null);
                break;
            }
            case bool: {
                out = inflate(context, LayoutResources.presenter_view_checkbox, null);
                break;
            }
            case action: {
                out = inflate(context, LayoutResources.presenter_view_action, null);
                break;
            }
            case readOnly:
            case list: {

                out = inflate(context, LayoutResources.presenter_view_textview, null);
                break;
            }
            case date: {
                out = inflate(context, LayoutResources.presenter_view_textview, null);
                break;
            }
            case picker: {
                out = inflate(context, LayoutResources.presenter_view_textview, null);
                break;
            }
            default: {
                // Reached only if FieldType gains a value this switch does not list.
                throw new RuntimeException("Unknown field type in getInputViews()");
            }
        }
        return out;
    }

    /**
     * Set enabled state for the field view
     * @param state boolean
     */
    @Override
    public final void setEnabled(boolean state) {
        // Passes the state to the field, then re-applies widget state.
        field.setEnabled(state);
        applyReadOnly();
    }

    /**
     * Set label
     * @param text String label text
     */
    public final void setLabel(String text) {
        TextView label = (TextView)findViewById(ViewIdResources.label);
        // Layouts without a label view ignore the call.
        if (label != null) {
            label.setText(text);
        }
    }



    /**
     * Returns the text prefix.
     */
    public final String getTextPrefix() {
        return this.textPrefix;
    }

    /**
     * Set text prefix (large text)
     * @param prefix String prefix text
     */
    public final void setTextPrefix(String prefix) {
        textPrefix = prefix;
        TextView prefixView = (TextView)findViewById(ViewIdResources.prefix);
        if (prefixView != null) {
            prefixView.setText(prefix);
            prefixView.invalidate();
        }
    }



    /**
     * Set field text
     * @param resId Resource id
     */
    public final void setText(int resId) {
        // resId must be a string resource id.
        setText(getContext().getString(resId));
    }

    /**
     * Sets the text label of the field.
     *
     * @param text String text label
     */
    public final void setText(String text) {
        // A view with an edit text writes to it, enabled or not; otherwise the read-only view gets
        // the text.
        if (valueEdit != null) {

            // Empty text is stored as null so the hint can show.
            if (TextUtils.isEmpty(text)) {
                valueEdit.setText(null);
            } else {
                valueEdit.setText(text);
            }
            
        } else {

            if (this.readOnlyView != null) {
                if (TextUtils.isEmpty(text)) {
                    readOnlyView.setText(null);
                } else {
                    readOnlyView.setText(text);
                }
            }
        }

        if (valueEdit != null) {
            Paint textPaint = valueEdit.getPaint();


            // Sizes the edit text to its content: the measured text width plus 3dp, rounded up.
            float contentWidth = textPaint.measureText(valueEdit.getText().toString());


            if (TextUtils.isEmpty(valueEdit.getText())
                    && !TextUtils.isEmpty(valueEdit.getHint())) {

                // When the text is empty, the hint width is used instead, so the placeholder is
                // not clipped.
                contentWidth = textPaint.measureText(valueEdit.getHint().toString());
            }

            // 3dp in pixels; for example, at density 2.0 this gives 6px, so content 100.4px gives
            // ceil(106.4) = 107px.
            float pxPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    3, this.getResources().getDisplayMetrics());


            valueEdit.setWidth((int) Math.round(
                    Math.ceil(contentWidth + pxPadding)));

        }

        if (readOnlyView != null) {
            Paint textPaint = readOnlyView.getPaint();


            // Same sizing rule as the edit text, applied to the read-only view.
            float contentWidth = textPaint.measureText(readOnlyView.getText().toString());


            if (TextUtils.isEmpty(readOnlyView.getText())
                    && !TextUtils.isEmpty(readOnlyView.getHint())) {

                contentWidth = textPaint.measureText(readOnlyView.getHint().toString());
            }

            float pxPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    3, this.getResources().getDisplayMetrics());


            HttpLog.logData("pxPadding: " + pxPadding);

            readOnlyView.setWidth((int) Math.round(
                    Math.ceil(contentWidth + pxPadding)));
        }

    }



    /**
     * Set placeholder text
     * @param resId Resource id
     */
    public final void setPlaceholder(int resId) {
        setPlaceholder(getContext().getString(resId));
    }

    /**
     * Set placeholder text
     * @param placeholder String placeholder text
     */
    public final void setPlaceholder(String placeholder) {
        // Only edit-text field types accept a placeholder; the others throw here.
        if (valueEdit == null) {
            throw new RuntimeException("PresenterView doesn't have value edit text " +
                    "so I can't set hint text.");
        }
        valueEdit.setHint(placeholder);
    }

    /**
     * Sets validation error flag on the field..
     * @param hasError true if the field has a validation error
     */
    public final void setValidationError(boolean hasError) {
        // labelView must be set before validation runs, or this throws.
        if (hasError) {

            // Set red color
            labelView.setTextColor(getResources()
                    .getColor(ColorResources.presenter_label_validation_error));
        } else {

            // Set default color
            labelView.setTextColor(getResources()
                    .getColor(ColorResources.presenter_label_validation_ok));
        }
    }
}
