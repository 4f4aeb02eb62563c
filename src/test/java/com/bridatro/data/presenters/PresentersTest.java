/*
 * Robolectric checks of the presenter screens. The `field` helper writes a parcel in the order
 * `PresenterField.CREATOR` reads it, so each check gets a field with a chosen input type, enabled
 * flag and optional list of cities. That field is then used in three ways: passed to `Picker`
 * through the "extras_field" extra, bound through a `PresenterForm` whose result arrives in
 * `Details`, or given straight to `PresenterView`. A pick travels back in the
 * "data_selected_model" and "data_field" result extras.
 */
package com.bridatro.data.presenters;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bridatro.data.ColorResources;
import com.bridatro.data.ViewIdResources;
import com.bridatro.data.core.Model;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PresentersTest {
	/**
	 * Parcelable model whose `writeToParcel` writes name and then code, and whose `CREATOR` reads
	 * them back in that same order; changing one side alone swaps the two values after any trip
	 * through an intent.
	 */
	public static class City extends Model {
		final String name, code;
		public City(String name, String code) { this.name = name; this.code = code; }
		public String getName() { return name; }
		public String getCode() { return code; }
		@Override public String toString() { return name; }
		@Override public int describeContents() { return 0; }
		@Override public void writeToParcel(Parcel dest, int flags) { dest.writeString(name); dest.writeString(code); }
		public static final Parcelable.Creator<City> CREATOR = new Parcelable.Creator<City>() {
			public City createFromParcel(Parcel in) { return new City(in.readString(), in.readString()); }
			public City[] newArray(int size) { return new City[size]; }
		};
	}

	/**
	 * Form target: the field names "setCity" as its setter, and the later check shows it receives
	 * the city's code, not its name.
	 */
	public static class Booking {
		public String city;
		public void setCity(String value) { city = value; }
	}

	public static class Picker extends PresenterCollectionActivity {
	}

	/**
	 * `getState` returns whatever the check assigned to `state`, so a `PresenterState` wrapping
	 * the form must be set before a result is delivered; until then it is null.
	 */
	public static class Details extends PresenterActivity {
		PresenterState state;
		@Override public PresenterState getState() { return state; }
	}

	/** A field as its creator reads it from a parcel, in the order writeToParcel documents. */
	static PresenterField field(String type, boolean enabled, City... cities) {
		// Every write below must match the creator's reads one for one; inserting or dropping a
		// slot shifts every later value into the wrong member.
		Parcel p = Parcel.obtain();
		// name, provider, key, defaultValue, inputType, label, targetKey, getterName, setter
		for (String s : new String[] {"city", "booking", "city", null, type, "City", "setCity", "getCity", null})
			p.writeString(s);
		// Of these five flags only `enabled` varies; `required` is always 1 here.
		for (int i : new int[] {0, 0, enabled ? 1 : 0, 0, 1}) // readOnly, position, enabled, hidden, required
			p.writeInt(i);
		for (String s : new String[] {"£", null, null}) // prefix, description, format
			p.writeString(s);
		// These three values fill the slots the creator reads between `format` and `displayKey`.
		p.writeInt(0);
		p.writeString(null);
		p.writeInt(0);
		for (String s : new String[] {"getName", "getCode", null}) // displayKey, sourceKey, extraKey
			p.writeString(s);
		// With no cities the creator gets the "no_collection_data" marker and no list. Otherwise
		// it gets the class name, the count and each city, so two cities give the class name, 2,
		// London, Leeds.
		p.writeString(cities.length == 0 ? "no_collection_data" : City.class.getName());
		if (cities.length > 0) {
			p.writeInt(cities.length);
			for (City city : cities)
				p.writeParcelable(city, 0);
		}
		// Marker for no preselected object, then the string "cities" and a trailing zero int.
		p.writeString("no_selected_object");
		p.writeString("cities");
		p.writeInt(0);
		// Rewinds to the start; without this the creator would read from the end of what was just
		// written.
		p.setDataPosition(0);
		return (PresenterField) PresenterField.CREATOR.createFromParcel(p);
	}

	@Test
	public void collectionActivityListsTheFieldsCollectionAndReturnsThePick() {
		// Two cities in this order make position 1 Leeds, which the adapter and click checks below
		// depend on.
		Intent intent = new Intent().putExtra("extras_field", field("list", true, new City("London", "LON"), new City("Leeds", "LDS")));
		Picker picker = Robolectric.buildActivity(Picker.class, intent).setup().get();
		ListView list = (ListView) picker.findViewById(android.R.id.list);
		assertEquals("Leeds", ((TextView) list.getAdapter().getView(1, null, list)).getText().toString());
		shadowOf(list).performItemClick(1);
		Intent result = shadowOf(picker).getResultIntent();
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		assertEquals("LDS", ((City) result.getExtras().get("data_selected_model")).getCode());
		// Re-parcelling the returned field proves its collection of two survives another write and
		// read.
		Parcel p = Parcel.obtain();
		((PresenterField) result.getExtras().get("data_field")).writeToParcel(p, 0);
		p.setDataPosition(0);
		assertEquals(2, ((PresenterField) PresenterField.CREATOR.createFromParcel(p)).getCollection().size());
		assertTrue(picker.isFinishing());

		// The same intent, with "extras_selectable" false, turns the picker into a browser: a
		// click no longer finishes it.
		Picker browser = Robolectric.buildActivity(Picker.class, intent.putExtra("extras_selectable", false)).setup().get();
		shadowOf((ListView) browser.findViewById(android.R.id.list)).performItemClick(1);
		assertFalse(browser.isFinishing());
	}

	@Test
	public void presenterActivityBindsThePickToTheFormAndItsValue() {
		// The form holds the field plus a `Booking` under "booking", the field's provider name;
		// the view is given a different `Booking`, so only the form's object can receive the pick.
		Details details = Robolectric.buildActivity(Details.class).setup().get();
		PresenterField city = field("list", true);
		PresenterForm form = new PresenterForm();
		form.addField(city);
		Booking booking = new Booking();
		form.setValue("booking", booking);
		PresenterView view = new PresenterView(details, city, new Booking(), null);
		details.state = new PresenterState(form, null);
		// Registers a pending start with request code 9999, so that `receiveResult` can route the
		// result back to `Details`.
		details.startActivityForResult(new Intent(details, Picker.class).putExtra("extras_field", city), 9999);
		Intent result = new Intent().putExtra("data_field", city).putExtra("data_selected_model", new City("Leeds", "LDS"));
		shadowOf(details).receiveResult(shadowOf(details).getNextStartedActivity(), Activity.RESULT_OK, result);
		// The setter gets the code ("LDS") from `getCode`, while the value text shows the name
		// ("Leeds"); the label turns to the "ok" colour.
		assertEquals("LDS", booking.city);
		assertEquals("Leeds", ((TextView) view.findViewById(ViewIdResources.valueTextView)).getText().toString());
		assertEquals(details.getResources().getColor(ColorResources.presenter_label_validation_ok),
				((TextView) view.findViewById(ViewIdResources.label)).getCurrentTextColor());
	}

	@Test
	public void presenterViewShowsTheInputOfItsTypeWithLabelPrefixAndValidation() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The input type picks the widget: "boolean" gives a check box, "action" a text view, and
		// "money" an `EditText` with a prefix.
		assertNotNull(new PresenterView(activity, field("boolean", true), null, null).findViewById(ViewIdResources.valueCheckBox));
		assertNotNull(new PresenterView(activity, field("action", true), null, null).findViewById(ViewIdResources.valueTextView));
		PresenterView view = new PresenterView(activity, field("money", true), new Booking(), null);
		view.setLabel("Fare");
		view.setTextPrefix("£");
		view.setEnabled(true);
		view.setText("12.50");
		view.setValidationError(true);
		TextView label = (TextView) view.findViewById(ViewIdResources.label);
		assertEquals("Fare", label.getText().toString());
		assertEquals("£", ((TextView) view.findViewById(ViewIdResources.prefix)).getText().toString());
		assertEquals("12.50", ((EditText) view.getInputView()).getText().toString());
		assertEquals(activity.getResources().getColor(ColorResources.presenter_label_validation_error), label.getCurrentTextColor());
		// Once disabled, the input view is off, yet `setText` still replaces its text.
		view.setEnabled(false);
		assertFalse(view.getInputView().isEnabled());
		view.setText("60.00");
		assertEquals("60.00", ((EditText) view.getInputView()).getText().toString());
	}
}
