/*
 * An empty request body with no fields, which Gson writes as an empty JSON object.
 */
package com.telnovo.yocinemate.networking.model;

import androidx.annotation.Keep;

@Keep
public class PrepareOrderRequest {
}
