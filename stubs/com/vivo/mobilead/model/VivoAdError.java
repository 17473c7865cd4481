// Stand-in for the vivo ad SDK, not the SDK (see README): stand-in ads always fill, so none is made.
package com.vivo.mobilead.model;

public class VivoAdError {
}
