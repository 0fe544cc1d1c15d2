// Stand-in (stubs/) for Kettle's Trans: a running transformation.
package org.pentaho.di.trans;

import java.util.UUID;

public class Trans
{
    private String transactionId = UUID.randomUUID().toString();

    public String getTransactionId()
    {
        return transactionId;
    }
}
