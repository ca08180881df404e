/*
 * Exposes its single private field, of type p, through the accessor a().
 */
package com.google.android.gms.ads;

import com.google.android.gms.ads.internal.client.p;
import com.google.android.gms.internal.zzha;

@zzha
public final class i {
    private p a;

    public p a() {
        return this.a;
    }
}
