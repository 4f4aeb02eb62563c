/*
 * Wraps a named SOAP operation as an HttpProxy POST. The constructor fixes the target and the SOAP
 * request headers. Each execute builds an XML envelope from the params and an optional header
 * block, sets it as the body and hands off to HttpProxy.execute. The static endpoint is shared by
 * every instance and is read when the constructor runs, so it must be set first. Parameter values
 * are XML-escaped, then some non-ASCII letters become numeric references.
 */
package com.bridatro.data.proxy;

import android.content.Context;

import com.bridatro.http.HttpLog;
import com.bridatro.http.HttpMethod;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public final class SoapProxy extends HttpProxy {

	/**
	 * Overwritten on each execute when withHeader is set; because it is a HashMap, the header
	 * elements come out in no fixed order.
	 */
	public HashMap soapHeaders = new HashMap<String, String>();

	public static String endpoint;

	// SOAP operation name, taken from the url after its 7-character prefix
	private final String operation;

	public SoapProxy(String aUrl, Context aContext) {
		// SOAP is always sent to the shared endpoint
		super(endpoint, aContext);

		// The operation name is the url minus its first 7 characters; a shorter url throws here.
		operation = aUrl.substring(7, aUrl.length());

		headers.put("Content-Type", "text/xml; charset=utf-8");
		// SOAPAction names the operation under the service namespace, and the method is forced to
		// POST so HttpProxy sends the envelope as the body.
		headers.put("SOAPAction", "http://websvchrmobile/" + this.operation);
		super.httpMethod = HttpMethod.POST;
	}

	private static String escapeXml(String value) {
		// The & is replaced first so the & in entities added by later lines is not escaped again;
		// for example "a<b" becomes "a&lt;b", not "a&amp;lt;b".
		value = value.replace("&", "&amp;");
		value = value.replace("\"", "&quot;");
		value = value.replace("'", "&apos;");
		value = value.replace("<", "&lt;");
		value = value.replace(">", "&gt;");
		return value;
	}

	private boolean usesInputWrapper() {
		// Operations whose name starts with "M_" get their params wrapped in an inp element, with
		// each child in a second namespace; other operations get bare child elements. Throws if
		// the operation name is shorter than 2 characters.
		return operation.substring(0, 2).equals("M_");
	}

	private String buildEnvelope() {
		StringBuilder sb = new StringBuilder();

		sb.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		sb.append("<soap:Envelope "
				+ "xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\" "
				+ "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" "
				+ "xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">");
		sb.append("<soap:Body>");

		// The operation element is the root of the body and stays open until after the optional
		// head block.
		sb.append(String.format("<%s xmlns=\"http://websvchrmobile\">",
				operation));

		// inner parameters
		if (super.params != null && super.params.getValues().size() > 0) {

			if (usesInputWrapper()) {
				sb.append("<inp>");
			}

			// Entries are written in the map's iteration order; each value is escaped, while keys
			// are used as element names as given.
			Set<Map.Entry<String, String>> set = super.params.getValues().entrySet();
			Iterator<Entry<String, String>> i = set.iterator();

			if (usesInputWrapper()) {
				while (i.hasNext()) {
					Map.Entry<String, String> en = i.next();
					sb.append(String.format(
							"<%s xmlns=\"http://websvchrdev\">%s</%s>",
							en.getKey(), escapeXml(en.getValue()), en.getKey()));
				}
			} else {
				while (i.hasNext()) {
					Map.Entry<String, String> en = i.next();
					sb.append(String.format("<%s>%s</%s>", en.getKey(),
							escapeXml(en.getValue()), en.getKey()));
				}
			}

			if (usesInputWrapper()) {
				sb.append("</inp>");
			}
		}

		// The head block is added only when withHeader is set, the same flag that makes
		// HttpProxy.execute authenticate first.
		if (super.withHeader) {
			// <head>...</head>
			sb.append("<head>");

			// SESSIO = The session identifier
			soapHeaders.put("SESSIO", "123456789012345678901234");
			soapHeaders.put("IPADRS", "127.0.0.1");

			SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
			// UPDATE and UPDTIM carry the current local date as dd.MM.yyyy and the time as
			// HH:mm:ss.
			soapHeaders.put("UPDATE", dateFormat.format(new Date()));

			SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
			soapHeaders.put("UPDTIM", timeFormat.format(new Date()));

			if (super.params != null && super.params.getValues() != null
					&& super.params.getValues().containsKey("FORMAT")
					&& !((String) super.params.getValues().get("FORMAT")).equals("")) {
				// An explicit non-empty FORMAT param wins; it is still also written among the body
				// params above.
				soapHeaders.put("FORMAT", super.params.getValues().get("FORMAT"));
			} else {
				// Otherwise FORMAT is the operation name minus its first two characters, so
				// "M_LIST" gives "LIST".
				soapHeaders.put("FORMAT", operation.substring(2,
						operation.length()));
			}

			// left empty
			soapHeaders.put("ERRCOD", "");
			soapHeaders.put("MESAGE", "");
			soapHeaders.put("MSGCOD", "");

			Set<Map.Entry<String, String>> set = soapHeaders.entrySet();
			Iterator<Entry<String, String>> i = set.iterator();
			while (i.hasNext()) {
				Map.Entry<String, String> en = i.next();
				sb.append(String.format(
						"<%s xmlns=\"http://websvchrdev\">%s</%s>", en
								.getKey(), escapeXml(en.getValue()), en
								.getKey()));
			}

			sb.append("</head>");
		}

		// Closes the operation element opened before the params, so the head block sits inside it,
		// after the params.
		sb.append(String.format("</%s>", operation));

		sb.append("</soap:Body>");
		sb.append("</soap:Envelope>");

		String envelope = sb.toString();
		// Runs after escaping so these references are not turned into &amp;; each letter is sent
		// as a numeric character reference to its code point.
		envelope = envelope.replace("Ć", "&#262;");
		envelope = envelope.replace("ć", "&#263;");
		envelope = envelope.replace("Č", "&#268;");
		envelope = envelope.replace("č", "&#269;");
		envelope = envelope.replace("đ", "&#273;");
		envelope = envelope.replace("Đ", "&#272;");
		envelope = envelope.replace("Š", "&#352;");
		envelope = envelope.replace("š", "&#353;");
		envelope = envelope.replace("Ž", "&#381;");
		envelope = envelope.replace("ž", "&#382;");

		return envelope;
	}

	@Override
	public final ProxyResponse execute() {
		HttpLog.logNetwork("SoapProxy load for " + operation + " to url "
				+ this.getUrl());
		// The envelope is rebuilt on every execute, so changed params and fresh date and time
		// values are picked up before the POST.
		super.setBody(buildEnvelope());

		return super.execute();
	}
}
