/*
 * Outer login-verification reply wrapping a VerifyLoginResult, with success and status kept as
 * strings.
 */
package com.quatatix.model.output;

import lombok.Data;

@Data
public class VerifyLoginResponse{
	private VerifyLoginResult result;

	private String success;

	private String status;
}
