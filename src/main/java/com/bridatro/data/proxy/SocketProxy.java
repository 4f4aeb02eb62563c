/*
 * Sends one line of text over a raw TCP socket and returns the server's first reply line as a
 * ProxyResponse. setRequestMessage must be called before execute. The socket and its streams are
 * kept in fields so cancel can close them from another thread. Success always gives status 200,
 * and any IOException gives an empty body with status -1.
 */
package com.bridatro.data.proxy;

import android.content.Context;

import com.bridatro.http.CrlfWriter;
import com.bridatro.http.HttpLog;
import com.bridatro.http.LineReader;
import com.bridatro.http.SocketUrl;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.Socket;

public final class SocketProxy extends RequestProxy {
	private Socket socket;
	private InputStream input;
	private OutputStream output;
	private String requestMessage;
	public SocketProxy(String aUrl, Context aContext) {
		super (aContext);
		url = aUrl;
		requestMessage = null;
	}
	@Override
	public final ProxyResponse execute() {
		ProxyResponse response = null;
		
		try{
			SocketUrl socketUrl = new SocketUrl(url);
			socket = new Socket(socketUrl.getAddress(), socketUrl.getPort());
			// Reads block for at most 20 seconds; a timeout raises an IOException and ends in the
			// -1 response.
			socket.setSoTimeout(20000);
			input = socket.getInputStream();
			output = socket.getOutputStream();
			
			// Checked only after the connection is open; because this exception is unchecked, it
			// is not turned into a -1 response and goes up to the caller.
			if(requestMessage == null) throw new IllegalStateException("Use setRequestMessage() to se the message that is sent to the other side");
			
			HttpLog.logNetworkData("Request "+url+"\n===\n"+requestMessage+"===\n");
			
			LineReader reader = new LineReader(input);
			CrlfWriter writer = new CrlfWriter(output);
			
			// write our message as soon as we connect
			writer.writeLine(requestMessage);
			
			// now read the response from the server
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(byteArrayOutputStream);
			OutputStreamWriter outputStreamWriter = new OutputStreamWriter(bufferedOutputStream);
			BufferedWriter buffWriter = new BufferedWriter(outputStreamWriter);
			
			// Only a single line of the reply is read and copied into the byte buffer.
			buffWriter.write(reader.readLine());
			buffWriter.flush();
			
			// Closing flushes the whole writer chain into the byte buffer before it is decoded as
			// UTF-8.
			buffWriter.close();
			
			String incomingData = byteArrayOutputStream.toString("UTF-8");
			
			HttpLog.logNetworkData("Response "+url+"\n===\n"+incomingData+"\n===\n");
			
			reader.close();
			writer.close();
			input.close();
			output.close();
			socket.close();
			
			response = new ProxyResponse(incomingData, 200, null);
			
		}catch(IOException e){
			socket = null;
			response = new ProxyResponse("", -1, null);
		}
		
		return response;
	}
	
	public final void setRequestMessage(String aMessage){
		requestMessage = aMessage;
	}
	@Override
	public final void cancel() {
		try{
			// Closing the socket or its streams makes a read blocked in execute throw, so execute
			// returns the -1 response.
			if(input != null) input.close();
			if(output != null) output.close();
			if(socket != null) socket.close();
		}catch(IOException e){e.printStackTrace();}
	}

}
