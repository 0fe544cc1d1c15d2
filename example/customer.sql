-- Example for the README: two tables with rows, and their conversion rules.
CREATE TABLE customer (id INT, name VARCHAR(50), phone VARCHAR(20), idcard VARCHAR(20), city VARCHAR(50));
INSERT INTO customer VALUES (1, 'Alice', '13812345678', '110101199003071234', 'Beijing');
INSERT INTO customer VALUES (2, NULL, '13987654321', '310101198512120021', 'Shanghai');
INSERT INTO metadata_tablebasicinfo VALUES ('t-customer', 'customer');
INSERT INTO metadata_tablestruct VALUES ('f-name', 't-customer', 'name');
INSERT INTO metadata_tablestruct VALUES ('f-phone', 't-customer', 'phone');
INSERT INTO metadata_tablestruct VALUES ('f-idcard', 't-customer', 'idcard');
INSERT INTO metadata_convert_rule VALUES ('f-name', 'reset', NULL);
INSERT INTO metadata_convert_rule VALUES ('f-phone', 'maskcode', '3;4');
INSERT INTO metadata_convert_rule VALUES ('f-idcard', 'sha', NULL);

CREATE TABLE contract (id INT, title VARCHAR(100));
INSERT INTO contract VALUES (1, 'Lease 2026-01');
INSERT INTO metadata_tablebasicinfo VALUES ('t-contract', 'contract');
INSERT INTO metadata_tablestruct VALUES ('f-title', 't-contract', 'title');
INSERT INTO metadata_convert_rule VALUES ('f-title', 'watermark', NULL);
