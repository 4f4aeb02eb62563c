/*
 * Unchecked exception that carries a raw list of errors, so code can throw it without declaring
 * it.
 */
package com.bridatro.data.error;

import java.util.ArrayList;

public final class ErrorListException extends RuntimeException {
	private ArrayList errors;
	
	public ErrorListException(ArrayList aErrors){
		errors = aErrors;
	}
	
	public final ArrayList getErrors(){return errors;}
}
