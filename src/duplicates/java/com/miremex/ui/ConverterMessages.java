/*
 * Holds localized message strings in public static String fields that are filled from the
 * converter_mdl_messages resource bundle when the class is initialized. The static block passes
 * the bundle name and this class to NLS.initializeMessages, and because static initialization runs
 * before the first read of any static field, a caller never sees the fields before that call. The
 * private constructor keeps the class from being instantiated, so the fields are only used as
 * statics.
 */
package com.miremex.ui;

import com.miremex.util.NLS;

public class ConverterMessages extends NLS {
	/**
	 * Fully qualified bundle base name handed to the static initializer; moving or renaming the
	 * properties resource means changing this string.
	 */
	private static final String BUNDLE_NAME = "com.miremex.internal.serialization.resources.converter_mdl_messages"; //$NON-NLS-1$

    private ConverterMessages() {
    }

	static {
		// Runs once, during class initialization; until this call assigns them, every field below
		// holds Java's default of null.
		NLS.initializeMessages(BUNDLE_NAME, ConverterMessages.class);
	}

	// field names are bound to the bundle keys by reflection
	public static String l;
	/**
	 * The fields are non-final so the initializer can assign them at run time, since a reflective
	 * write to a static final field is refused.
	 */
	public static String i;
	public static String f;
	public static String c;
	public static String d;
	public static String n;
	public static String h;
	public static String k;
	public static String j;
	public static String g;
	public static String m;
	public static String a;
	public static String e;
	public static String b;
	public static String ig;
	public static String dk;
	public static String bg;
	public static String jc;
	public static String fj;
	public static String ie;
	public static String ai;
	public static String mc;
	public static String cj;
	public static String hc;
	public static String hm;
	public static String lh;
	public static String jm;
	public static String fl;
	public static String jk;
	public static String gl;
	public static String nd;
	public static String nk;
	public static String kn;
	public static String kh;
	public static String bd;
	public static String fd;
	public static String bm;
	public static String dh;
	public static String mi;
	public static String id;
	public static String af;
	public static String am;
	public static String fc;
	public static String hk;
	public static String cn;
	public static String mj;
	public static String il;
	public static String ni;
	public static String gc;
	public static String ii;
	public static String km;
	public static String cm;
	public static String ml;
	public static String cf;
	public static String mf;
	public static String nm;
	public static String ki;
	public static String je;
	public static String cl;
	public static String da;
	public static String bi;
	public static String jj;
	public static String kk;
	public static String bc;
	public static String ng;
	public static String dg;
	public static String ja;
	public static String ed;
	public static String kj;
	public static String bh;
	public static String nn;
	public static String ae;
	public static String ci;
	public static String hj;
	public static String gj;
	public static String eh;
	public static String kg;
	public static String na;
	public static String kd;
	public static String di;
	public static String ei;
	public static String hd;
	public static String ji;
	public static String ka;
	public static String fn;
	public static String fk;
	public static String ch;
	public static String hl;
	public static String gf;
	public static String be;
	public static String gi;
	public static String ad;
	public static String kl;
	public static String ib;
	public static String mm;
	public static String fi;
	public static String hb;
	public static String mb;
	public static String jb;
	public static String ek;
	public static String de;
	public static String lj;
	public static String en;
	public static String li;
	public static String an;
	public static String jn;
	public static String hg;
	public static String mn;
	public static String kb;
	public static String dl;
}
