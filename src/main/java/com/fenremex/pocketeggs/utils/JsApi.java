package com.fenremex.pocketeggs.utils;

/**
 * The object the app's web views register with DWebView (no namespace). It offers pages no
 * native method: nothing in the app calls into or through it.
 */
public class JsApi {
}
