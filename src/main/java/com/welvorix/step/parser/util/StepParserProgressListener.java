package com.welvorix.step.parser.util;

/**
 * Hears the progress of reading a file, and the messages on what was skipped.
 */
public interface StepParserProgressListener {

	void progressActionPerformed(ProgressEvent event);
}
