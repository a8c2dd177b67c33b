/*
 * Wraps a phone_number string; Lombok @Data supplies accessors, equals and toString.
 */
package com.quatatix.model.input;

import lombok.Data;

@Data
public class CheckUserExistInput {
    private String phone_number;
}
