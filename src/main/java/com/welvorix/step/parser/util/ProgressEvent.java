package com.welvorix.step.parser.util;

/**
 * The progress of reading a file: how many percent of it are read, and a message.
 */
public class ProgressEvent {

	private final int percent;
	private final String message;

	public ProgressEvent(int percent, String message) {
		this.percent = percent;
		this.message = message;
	}

	public int getPercent() {
		return percent;
	}

	public String getMessage() {
		return message;
	}
}
