/*
 * Parses a JSON response by reading the cursor's current value into a new Success object, which it
 * returns as the Container result.
 */
package uk.co.bririlia.android.location;

import com.bridatro.data.core.Container;
import com.bridatro.data.json.JsonCursor;
import com.bridatro.data.json.JsonParser;

import uk.co.bririlia.android.models.Success;

public final class SuccessResponseHandler extends JsonParser
{
	@Override
	public final Container parse(JsonCursor cursor)
	{
		Success success = new Success();
		success.setSuccess(cursor.getValue());
		return success;
	}
}
