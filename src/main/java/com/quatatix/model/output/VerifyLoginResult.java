/*
 * Carries the user detail, board and token that VerifyLoginResponse wraps.
 */
package com.quatatix.model.output;

import lombok.Data;

@Data
public class VerifyLoginResult{

	private UserDetail userDetail;

	private Board board;

	private String token;

}
