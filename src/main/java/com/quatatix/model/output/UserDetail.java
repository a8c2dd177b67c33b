/*
 * Holds one user's profile and device fields, all as strings except the StudentClass list. Lombok
 * @Data generates accessors, equals, hashCode and toString. VerifyLoginResult nests one instance.
 */
package com.quatatix.model.output;

import java.util.ArrayList;

import lombok.Data;

@Data
public class UserDetail{
	private String device_reviseindia;

	private String fk_boardId;

	private String device_id;

	private String device_main;

	private String created_at;

	private String email_verified_at;

	private String otp;

	private String device_type;

	/**
	 * isActive is text, not a boolean, so callers must compare string values.
	 */
	private String isActive;

	private ArrayList<StudentClass> student_class;

	private String updated_at;

	private String school;

	private String device_doubt;

	private String name;

	private String phone_number;

	private String location;

	private String id;

	private String userType;

	private String email;
}
