// Stand-in for Fuel 1.x's TaskRequest: Fuel 1.x is not served, and Fuel 2.3.1 (on the class path)
// has no public class in its place (its RequestTask is internal). The app only builds one for its
// request and hands it on, so it holds the request it was made for.
package com.github.kittinunf.fuel.core.requests

class TaskRequest(val request: Any)
