package com.fenremex.pocketeggs.push;

import com.igexin.sdk.PushService;

/**
 * The push SDK's service, run in the app under its own name.
 */
public class PocketPushService extends PushService {
}
