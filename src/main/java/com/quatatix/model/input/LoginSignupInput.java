/*
 * Holds phone_number, device_id, name and device_type strings with Lombok-generated accessors.
 */
package com.quatatix.model.input;

import lombok.Data;

@Data
public class LoginSignupInput {
    String phone_number;
    String device_id;
    String name;
    String  device_type;
}
