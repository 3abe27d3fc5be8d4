package com.solrivex.parser.model;

import java.io.Serializable;

/** The acknowledgement a property's write expects (none of the module's screens sets one). */
public class Ack implements Serializable {
}
