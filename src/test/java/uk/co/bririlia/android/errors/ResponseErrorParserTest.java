package uk.co.bririlia.android.errors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;

import org.junit.Test;

import com.bridatro.data.error.ResponseError;
import com.bridatro.data.proxy.ProxyResponse;

public class ResponseErrorParserTest {

	@Test
	public void onlyStatus200IsFreeOfErrorsAndTheBodyBecomesTheMessage() {
		ResponseErrorParser parser = new ResponseErrorParser();
		assertNull(parser.check(new ProxyResponse("{}", 200)));
		ArrayList errors = parser.check(new ProxyResponse("{\"errorDescription\":\"bad\"}", 201));
		assertEquals(1, errors.size());
		assertEquals("{\"errorDescription\":\"bad\"}", ((ResponseError) errors.get(0)).getMessage());
	}
}
