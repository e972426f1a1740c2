/*
 * Builds requests that all share one DefaultConfig instance; each request gets a new Fetcher for
 * the given value, and false is passed as its first argument.
 */
package app.request;

import options.DefaultConfig;

import requests.Request;

import fetcher.Fetcher;

public abstract class RequestFactory {
  public static final DefaultConfig defaultOptions = new DefaultConfig(19, (byte) 0);

  public static Request create(int i, RequestCallback callback) {
    Fetcher fetcher = new Fetcher(i);
    return new Request(false, fetcher, callback, defaultOptions);
  }
}
