package uk.co.bririlia.android.errors;

import com.bridatro.data.error.ResponseError;
import com.bridatro.data.error.StatusErrorChecker;
import com.bridatro.data.proxy.ProxyResponse;

import java.util.ArrayList;

public final class ResponseErrorParser
	extends StatusErrorChecker
{
	/**
	 * Checks the status code of a proxy response.
	 *
	 * @param response The response to check.
	 * @return A list holding one error built from the body and status code when the
	 *         status is not 200, otherwise <code>null</code>.
	 */
	@Override
	public final ArrayList check(ProxyResponse response)
	{
		ArrayList arrayErr = null;
		// Any status other than 200, including other 2xx codes, counts as an error. A null result,
		// not an empty list, means no error was found.
		if(response.statusCode != 200)
		{
			arrayErr = new ArrayList();
			ResponseError result = new ResponseError(response.body, response.statusCode);
			arrayErr.add(result);
		}
		return arrayErr;
	}
}
