/*
 * Pairs an id with an otp string; Lombok @Data generates accessors, equals and toString.
 */
package com.quatatix.model.input;

import lombok.Data;

@Data
public class VerifyLoginInput {
    private String id;
    private String otp;
}
