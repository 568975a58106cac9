/*
 * Exception for a parse error. Its message is built once, in the three-argument constructor, from
 * the token chain and the token image table. The other constructors leave the public fields null.
 */
package com.miremex.ui;

/**
 * A syntax error of a model file. Built by the parser, its message names the token found, its line
 * and column, and the tokens that could have come there.
 */
public class ParseException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * The last token read without error; the offending one follows it.
	 */
	public TreeNode currentToken;
	public int[][] expectedTokenSequences;

	public ParseException() {
	}

	public ParseException(String message) {
		super(message);
	}

	public ParseException(TreeNode currentToken, int[][] expectedTokenSequences, String[] tokenImages) {
		super(buildMessage(currentToken, expectedTokenSequences, tokenImages));
		this.currentToken = currentToken;
		this.expectedTokenSequences = expectedTokenSequences;
	}

	/**
	 * For example: Encountered "~" at line 3, column 7. Was expecting one of: "(" "=" ...
	 */
	private static String buildMessage(TreeNode currentToken, int[][] expectedTokenSequences, String[] tokenImages) {
		// The offending token is the one after currentToken, so currentToken must have a next
		// sibling.
		TreeNode found = currentToken.nextSibling;
		StringBuilder message = new StringBuilder("Encountered ");
		// A token of type 0 is shown by tokenImages[0] instead of its quoted name.
		message.append(found.type == 0 ? tokenImages[0] : "\"" + found.name + "\"");
		message.append(" at line ").append(found.index).append(", column ").append(found.position).append('.');
		message.append(expectedTokenSequences.length == 1 ? " Was expecting:" : " Was expecting one of:");
		for (int[] sequence : expectedTokenSequences) {
			message.append(' ');
			for (int i = 0; i < sequence.length; i++) {
				// Each expected sequence lists indexes into tokenImages, and its images are joined
				// by spaces, so {{3,5}} gives one entry made of two images.
				message.append(i > 0 ? " " : "").append(tokenImages[sequence[i]]);
			}
		}
		return message.toString();
	}
}
