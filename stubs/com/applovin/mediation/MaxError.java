/* Stand-in for the AppLovin MAX SDK; see the README. */
package com.applovin.mediation;

public class MaxError {
}
