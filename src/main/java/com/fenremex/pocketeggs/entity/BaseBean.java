/*
 * Empty serializable base type; every subclass inherits Serializable from it.
 */
package com.fenremex.pocketeggs.entity;

import java.io.Serializable;

public class BaseBean implements Serializable {
}
