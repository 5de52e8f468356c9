// Stands in for Glide's RequestOptions: a reusable set of load options.
package com.bumptech.glide.request;

public class RequestOptions extends BaseRequestOptions<RequestOptions> {
}
